package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;

import scala.ag;
import scala.e.o;

/**
 * Wraps a single extractEntry call as a function taking no arguments. Its boolean result is
 * dropped, so failures reach the user only through controller.showError.
 */
public final class ExtractRunnable extends scala.e.d implements ag {

    private final File file;
    private final String entryName;
    private final ExtractController controller;
    private final FileHeader entry;
    private final Archive archive;

    /**
     * Creates a new entry extractor.
     * 
     * @param controller the controller performing the extraction
     * @param file the file where we write data
     * @param entryName the name of the file being extracted
     * @param archive the archive we extract files from
     * @param entry the archive entry to extract
     */
    public ExtractRunnable(ExtractController controller, File file,
            String entryName, Archive archive, FileHeader entry) {
        this.controller = controller;
        this.file = file;
        this.entryName = entryName;
        this.archive = archive;
        this.entry = entry;
    }

    @Override
    public final void a() {
        ExtractionHelper.extractEntry(controller, file, entryName, archive, entry);
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

}
