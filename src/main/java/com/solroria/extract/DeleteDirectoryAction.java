/*
 * Deletes one directory collected by ExtractedFilesCleaner and logs its path with the result of
 * File.delete. File.delete removes only an empty directory, so one still holding files logs "not
 * ok" and stays.
 */
package com.solroria.extract;

import com.app.util.Log2;

import java.io.File;

import scala.ag;
import scala.collection.d.be;
import scala.e.o;

public final class DeleteDirectoryAction
                                        extends scala.e.f implements ag {
        @Override
        public final Object a(Object file_) {
            File file = (File) file_;
            Log2.info(
                    new be()
                            .d("Deleting directory ")
                            .d(file.getAbsolutePath())
                            .d(file.delete() ? 
                                       ": ok" : ": not ok")
                            .toString());
            return o.a;
        }
    }
