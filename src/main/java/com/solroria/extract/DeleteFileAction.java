/*
 * Handles one header for ExtractedFilesCleaner: the entry's path under the cleaner's directory is
 * resolved, a path that is a directory on disk goes to the shared directoriesToDelete, and a
 * regular file is deleted only when its size matches.
 */
package com.solroria.extract;

import com.github.junrar.rarfile.FileHeader;

import com.app.util.Log2;

import java.io.File;

import scala.ag;
import scala.collection.d.be;
import scala.collection.d.bj;
import scala.e.o;

public final class DeleteFileAction extends scala.e.f implements ag {
    private final ExtractedFilesCleaner cleaner;
    public DeleteFileAction(ExtractedFilesCleaner cleaner) {
        this.cleaner = cleaner;
    }
    @Override
    public final Object a(Object entry) {
        final FileHeader header = (FileHeader) entry;
        File file = RarArchives.resolveEntryFile(cleaner.directory, header);
        Object result;
        // The test looks at the disk, not the header; a missing path falls to the else branch,
        // fails isFile and is left alone.
        if (file.isDirectory()) {
            result = ((bj) cleaner.directoriesToDelete.a)
                                  .i(file);
        } else {
            // Only a file whose length still equals the entry's unpacked size is deleted. A file of any other
            // size is kept.
            boolean isOK = 
                        file.isFile() && 
                        file.length() == header.getFullUnpackSize();
            // With an unpacked size of 4096, a 4096-byte file is deleted and a 1000-byte file is
            // kept.
            if (isOK) {
                Log2.info(
                        new be()
                        .d("Deleting file ")
                        .d(file.getAbsolutePath())
                        .d(file.delete() ? 
                                   ": ok" : ": not ok")
                        .toString());
            }
            result = o.a;
        }
        return result;
    }
}
