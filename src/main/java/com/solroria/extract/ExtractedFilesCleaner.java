/*
 * Removes the files extracted from one archive under directory. Each header goes to
 * DeleteFileAction, which deletes size-matching files and adds directories to the shared
 * directoriesToDelete; the archive is then closed, and only after that are the collected
 * directories handed to DeleteDirectoryAction.
 */
package com.solroria.extract;

import com.github.junrar.Archive;

import java.io.File;
import java.util.List;

import scala.ag;
import scala.al;
import scala.collection.aj;
import scala.collection.an;
import scala.collection.d.bj;
import scala.e.f;
import scala.e.o;
import scala.e.x;
import scala.t;

public final class ExtractedFilesCleaner  extends f implements ag {
        public final File directory;
        /**
         * Shared with every DeleteFileAction through the cleaner; its a field is used as a bj.
         */
        public final x directoriesToDelete;

        public ExtractedFilesCleaner(File directory, x directoriesToDelete) {
            this.directory = directory;
            this.directoriesToDelete = directoriesToDelete;
        }

        @Override
        public final Object a(Object header_with_archive) {
            if (header_with_archive == null) {
                throw new t(header_with_archive);
            }
            Archive archive = 
                (Archive) 
                ((al) header_with_archive).a();
            List headers = 
                (List) ((al) header_with_archive).e();
            // DeleteFileAction deletes matching files and passes directories to directoriesToDelete
            // instead of deleting them.
            an.a(headers).b(new DeleteFileAction(this));
            try {
                archive.close();
            } catch (java.io.IOException e) {
                throw ExtractionHelper.rethrow(e);
            }
            // Directories come last because File.delete fails on a directory that still holds
            // files.
            aj.a((bj) directoriesToDelete.a, new DeleteDirectoryAction());
            return o.a;
        }
    }
