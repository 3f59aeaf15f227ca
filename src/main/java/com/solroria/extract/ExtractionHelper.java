package com.solroria.extract;

import a.a.a.d.g;
import a.a.a.e.b_2;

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
            File file, String entryName, a.a.a.a_2 archive, g entry) {
        BufferedOutputStream os = null;
        try {
            long extractStartTime = System.currentTimeMillis();
            os = new BufferedOutputStream(new FileOutputStream(file));
            // The listener aborts the extraction once the thread is interrupted.
            archive.c = new ProgressListener(controller, file, entryName);
            // The entry must be one of this archive's own headers; otherwise nothing is read.
            if (!archive.e.contains(entry)) {
                throw new a.a.a.b.a_2(
                    a.a.a.b.a_2.a_3.headerNotInArchive);
            }
            try {
                // Reset the data I/O state for the new output stream.
                a.a.a.e.a_2 dataIo = archive.d;
                // The archive's data I/O object is reused for every entry. All of its state must
                // be cleared before a(entry) binds the new entry.
                dataIo.d = os;
                dataIo.a_5 = 0L;
                dataIo.b = false;
                dataIo.c = false;
                dataIo.f_3 = false;
                dataIo.g = false;
                dataIo.h = false;
                dataIo.s = 0;
                dataIo.t = 0;
                dataIo.i = 0L;
                dataIo.m = 0L;
                dataIo.l = 0L;
                dataIo.k = 0L;
                dataIo.j = 0L;
                dataIo.r = -1L;
                dataIo.q = -1L;
                dataIo.p = -1L;
                dataIo.u = -1;
                dataIo.e = null;
                dataIo.v = '\0';
                dataIo.o = 0L;
                dataIo.n = 0L;
                archive.d.a(entry);
                archive.d.q = archive.f.f ? 0L : -1L;
                // Created once per archive and reused for later entries.
                if(archive.h == null) {
                    archive.h = new b_2(archive.d);
                }
                if (!entry.l()) {
                    archive.h.a();
                }

                archive.h.a(entry.m_2);
                try {
                    archive.h.a(entry.i_2, 
                            entry.l());
                    // Verify the CRC of the extracted data.
                    g fd = archive.d.e;
                    // The chosen register is complemented before it is compared with the CRC
                    // stored in the header; fd.k() decides which register is used.
                    long fileCrc = 
                        fd.k() ? 
                            ~archive.d.r : ~archive.d.q;
                    if(fileCrc != fd.h_3){
                        throw new a.a.a.b.a_2(
                            a.a.a.b.a_2.a_3.crcError);
                    } 
                } catch (Exception e) {
                    // h.c() runs on every failure before the rethrow. Other exceptions are wrapped
                    // so outer handlers see a single exception type.
                    archive.h.c();
                    if(e instanceof a.a.a.b.a_2) {
                        throw (a.a.a.b.a_2) e;
                    } else {
                        throw new a.a.a.b.a_2(e);
                    }
                }
            } catch (Exception e) {
                if(e instanceof a.a.a.b.a_2) {
                    throw (a.a.a.b.a_2) e;
                } else {
                    throw new a.a.a.b.a_2(e);
                }
            }
            long extractEndTime = System.currentTimeMillis();
            Log2.debug(
                new be()
                    .d(file.getAbsolutePath())
                    .d(" extracted in ")
                    .d(Long.valueOf(extractEndTime - extractStartTime))
                    .d(" ms")
                    .toString());
        } catch (Throwable t) {
            if (t instanceof a.a.a.b.a_2) {
                a.a.a.b.a_2 e = (a.a.a.b.a_2) t;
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
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
