package com.solroria.extract;

import com.github.junrar.rarfile.FileHeader;

import com.app.util.Log2;
import com.app.util.MediaPaths;

import java.io.File;

import scala.ag;
import scala.collection.d.be;

public final class FileIntegrityCheck extends scala.e.f implements ag {
    private final ArchiveCheck check;
    public FileIntegrityCheck(ArchiveCheck check) {
        this.check = check;
    }
    @Override
    public final Object a(Object entry) {
        final FileHeader header = (FileHeader) entry;
        boolean result = true;
        // Directory entries always pass.
        if (!header.isDirectory()) {
            // Resolved through MediaPaths, not through RarArchives.resolveEntryFile.
            File file = MediaPaths.resolveMediaFile(
                    check.context, header.getFileName());
            // Only a regular file whose length equals the unpacked size passes, so a missing or truncated
            // file fails.
            result = file.isFile() && file.length() == header.getFullUnpackSize();
            Log2.debug(new be().d("Checking file ")
                        .d(file.getAbsolutePath())
                        .d(result ? 
                               ": ok" : ": not ok")
                        .toString());
        }
        return result;
    }
}
