package com.solroria.extract;

import com.github.junrar.rarfile.FileHeader;

import scala.ag;

public final class NotExtractedFilter extends scala.e.f implements ag {

    @Override
    public final Object a(Object a) {
        final FileHeader header = (FileHeader) a;
        // Passes entries that are not directories; this is the same test as NonDirectoryFilter.
        return !header.isDirectory();
    }

}
