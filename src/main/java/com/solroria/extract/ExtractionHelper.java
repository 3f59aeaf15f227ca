package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.ContextThemeWrapper;

import com.app.util.Log2;
import com.app.util.StreamUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import scala.collection.d.be;
import scala.e.s;
import scala.z;

public abstract class ExtractionHelper {

    /**
     * Extracts the bundled asset archives.
     * 
     * @return <code>true</code> if all assets were extracted; <code>false</code> otherwise
     */
    public static boolean extractAssets(ExtractController controller) {
        // A new lock is made for each call, so only the early-stop exception from this call is
        // turned into a return value.
        Object lock = new Object();
        try {
            boolean result;
            // Holding the controller's monitor keeps two extractions on the same controller from
            // running at once.
            synchronized (controller) {
                result = extractAssetArchives(controller, lock);
            }
            return result;
        } catch (Throwable e) {
            // A non-local return carrying this lock ends the extraction early.
            if (e instanceof s && ((s) e).a == lock) {
                // Returns the value carried by the early-stop exception. Any other throwable
                // propagates unchanged.
                return ((s) e).c();
            }
            throw rethrow(e);
        }
    }

    private static boolean extractAssetArchives(ExtractController controller, final Object lock) {
        try {
            AssetManager assets = ((ContextThemeWrapper) controller).getResources().getAssets();
            String[] archives = RarArchives.listRarFiles((Context) controller);
            // Archives are processed in the order returned by the asset listing, and processing
            // stops at the first refused entry.
            z.b((Object[]) archives).b(new AssetExtractor(controller, assets, lock));
            return true;
        } catch (Throwable e) {
            // The early-stop exception must pass through here. Any other failure is logged and
            // reported as false.
            if (e instanceof s) {
                // Return immediately to stop the extraction process.
                throw rethrow(e);
            }
            Log2.error(String.valueOf(e), e);
            return false;
        }
    }

    /**
     * Extracts one file from the archive.
     * 
     * @param controller the controller performing the extraction
     * @param file the file where we write data
     * @param entryName the name of the file being extracted
     * @param archive the archive we extract files from
     * @param entry the archive entry to extract
     * @return <code>true</code> if the extraction was successful; 
     *         <code>false</code> otherwise
     */
    public static final boolean extractEntry(ExtractController controller,
            File file, String entryName, Archive archive, FileHeader entry) {
        BufferedOutputStream os = null;
        try {
            long extractStartTime = System.currentTimeMillis();
            os = new BufferedOutputStream(new FileOutputStream(file));
            // The listener aborts the extraction once the thread is interrupted. The archive took
            // its callback when opened, so the listener goes to that forwarder.
            ((ProgressListener.Forwarder) archive.getUnrarCallback()).listener =
                new ProgressListener(controller, file, entryName);
            // The entry must be one of this archive's own headers; otherwise nothing is read.
            // Failures, a CRC mismatch included, come out as RarException.
            archive.extractFile(entry, os);
            long extractEndTime = System.currentTimeMillis();
            Log2.debug(
                new be()
                    .d(file.getAbsolutePath())
                    .d(" extracted in ")
                    .d(Long.valueOf(extractEndTime - extractStartTime))
                    .d(" ms")
                    .toString());
        } catch (Throwable t) {
            if (t instanceof RarException) {
                RarException e = (RarException) t;
                // A cancel is recognised only when an InterruptedException whose message equals
                // this entry name is the cause. Every other failure is shown to the user.
                if (e.getCause() instanceof InterruptedException && 
                        entryName.equals(e.getCause().getMessage())) {
                    // Cancelled extraction, do not report error.
                    Log2.debug("Extraction interrupted");
                    return false;
                }
            }
            controller.showError(t.getMessage(), t);
            return false;
        } finally {
            // Closed on every path, including cancel and error. A partly written file stays on
            // disk.
            StreamUtils.closeQuietly(os);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
