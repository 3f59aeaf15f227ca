package com.solroria.extract;

import a.a.a.e_2;

import java.io.File;

import scala.c.t;

public final class ProgressListener implements e_2 {

    private final ExtractController controller;
    private final File file;
    private final String interruptMessage;

    public ProgressListener(ExtractController controller, File file, String interruptMessage) {
        this.controller = controller;
        this.file = file;
        this.interruptMessage = interruptMessage;
    }

    @Override
    public final void a(long seen, long total) throws InterruptedException {
        // Checked before every progress report so an interrupt aborts the read. The message is the
        // entry name, which extractEntry uses to recognise a cancel.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException(interruptMessage);
        }
        // Example: seen 50 of total 200 gives 25.
        controller.reportProgress(file.getAbsolutePath(),
                (int)t.a((double)((float)(seen * 100.0) / total)));
    }

}
