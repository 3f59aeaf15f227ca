package com.solroria.extract;

import a.a.a.d.g;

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
        final g header = (g) entry;
        boolean result = true;
        // Entries for which header.m() is true always pass.
        if (!header.m()) {
            // Resolved through MediaPaths, not through RarArchives.resolveEntryFile.
            File file = MediaPaths.resolveMediaFile(
                    check.context, header.k);
            // Only a regular file whose length equals header.m_2 passes, so a missing or truncated
            // file fails.
            result = file.isFile() && file.length() == header.m_2;
            Log2.debug(new be().d("Checking file ")
                        .d(file.getAbsolutePath())
                        .d(result ? 
                               ": ok" : ": not ok")
                        .toString());
        }
        return result;
    }
}
