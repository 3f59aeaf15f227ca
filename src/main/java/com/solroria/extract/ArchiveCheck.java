/*
 * Checks one bundled archive against the files already on disk, for RarArchives.isExtracted. The
 * archive and its header list arrive as the pair built by openRarArchives, and the archive is
 * closed whether or not the check throws.
 */
package com.solroria.extract;

import com.github.junrar.Archive;

import android.content.Context;

import java.util.List;

import scala.ag;
import scala.al;
import scala.collection.ai;
import scala.collection.an;
import scala.e.f;
import scala.t;

    public final class ArchiveCheck extends f implements ag {
        public final Context context;

        public ArchiveCheck(Context context) {
            this.context = context;
        }

        @Override
        public final Object a(Object archive_with_headers) {
            if (archive_with_headers == null) {
                throw new t(archive_with_headers);
            }
            Archive archive = 
                        (Archive) ((al) archive_with_headers).a();
            List headers = (List) ((al) archive_with_headers).e();

            boolean result;
            try {
                // Headers pass NonDirectoryFilter and then FileIntegrityCheck, which needs a
                // regular file whose length equals the entry's unpacked size.
                result = ((ai) an.a(headers)
                            .h(new NonDirectoryFilter()))
                            .c(new FileIntegrityCheck(this));
            } finally {
                // Closes the archive opened by openRarArchives once its headers have been checked,
                // also when a check throws.
                try {
                    // A close IOException is rethrown unchecked and, being thrown in finally,
                    // replaces any exception from the check.
                    archive.close();
                } catch (java.io.IOException e) {
                    throw ExtractionHelper.rethrow(e);
                }
            }
            return result;
        }
    }
