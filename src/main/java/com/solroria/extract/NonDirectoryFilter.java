/*
 * Passes headers not marked as directories, so ArchiveCheck size-checks only file entries.
 */
package com.solroria.extract;

import com.github.junrar.rarfile.FileHeader;

import scala.ag;

public final class NonDirectoryFilter extends scala.e.f implements ag {
    @Override
    public final Object a(Object entry) {
        final FileHeader header = (FileHeader) entry;
        return !header.isDirectory();
    }
}
