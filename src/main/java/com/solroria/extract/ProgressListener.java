/*
 * Reports the extraction progress of one entry to the controller and turns a thread interrupt into
 * a cancellation. extractEntry treats a RarException whose cause is an InterruptedException with a
 * message equal to the entry name as cancelled, so interruptMessage must be that name.
 */
package com.solroria.extract;

import com.github.junrar.UnrarCallback;
import com.github.junrar.volume.Volume;

import java.io.File;

import scala.c.t;

public final class ProgressListener implements UnrarCallback {

    private final ExtractController controller;
    private final File file;
    private final String interruptMessage;

    public ProgressListener(ExtractController controller, File file, String interruptMessage) {
        this.controller = controller;
        this.file = file;
        this.interruptMessage = interruptMessage;
    }

    @Override
    public final void volumeProgressChanged(long seen, long total) {
        // Checked on each progress call, so cancelling takes effect at the next one; isInterrupted
        // leaves the flag set.
        if (Thread.currentThread().isInterrupted()) {
            throw ExtractionHelper.rethrow(new InterruptedException(interruptMessage));
        }
        // For seen 512 and total 2048, 51200 divided by 2048 gives 25.0 before t.a and the int
        // cast.
        controller.reportProgress(file.getAbsolutePath(),
                (int)t.a((double)((float)(seen * 100.0) / total)));
    }

    @Override
    public final boolean isNextVolumeReady(Volume volume) {
        return false;
    }

    /**
     * The callback an archive is opened with: junrar takes it only at construction, so
     * extractEntry sets the listener of the entry being extracted here.
     */
    public static final class Forwarder implements UnrarCallback {
        ProgressListener listener;

        @Override
        public final boolean isNextVolumeReady(Volume volume) {
            return false;
        }

        @Override
        public final void volumeProgressChanged(long seen, long total) {
            if (listener != null) {
                listener.volumeProgressChanged(seen, total);
            }
        }
    }

}
