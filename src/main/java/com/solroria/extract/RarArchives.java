package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import android.content.Context;
import android.content.res.AssetManager;

import com.app.util.AssetUtils;
import com.app.util.Log2;

import java.io.File;

import scala.ag;
import scala.al;
import scala.collection.d.be;
import scala.collection.d.k;
import scala.e.f;
import scala.z;

/**
 * Helper class that contains operations to work with RAR archives.
 */
public final class RarArchives {

    /**
     * Set by the private constructor, which the static initializer calls, so it is non-null once
     * the class is loaded.
     */
    public static RarArchives instance = null;

    static {
        new RarArchives();
    }

    /**
     * Lists the RAR files located in the application assets directory.
     * 
     * @param context the context used to list the files
     * @return the list of RAR files located in the application assets directory.
     */
    public static String[] listRarFiles(Context context) {
        final class RarFileFilter extends f implements ag {
            @Override
            public final Object a(Object f2) {
                // Case-insensitive match, so "SOUNDS.RAR" is accepted as well as "sounds.rar".
                return ((String) f2).toLowerCase().endsWith(".rar");
            }
        }
        return AssetUtils.listAssetFiles(context, new RarFileFilter());
    }

    /**
     * Opens the RAR files located in the application asset directory.
     * 
     * @param context the context used to open the files
     * @return pairs of each opened archive and its file headers.
     */
    public static al[] openRarArchives(Context context) {
        // Every archive is opened and returned still open. ArchiveCheck and ExtractedFilesCleaner
        // close the ones they receive.
        k names = z.b((Object[]) listRarFiles(context));
        final class ArchiveOpener extends f implements ag {
            private final Context context;

            public ArchiveOpener(Context context) {
                this.context = context;
            }

            @Override
            public final Object a(Object value) {
                try {
                    final String assetName = (String) value;
                    AssetManager assets = context.getResources().getAssets();
                    Archive arch = new Archive(assets.open(assetName), new ProgressListener.Forwarder());
                    // Pairs the open archive with its list of file headers.
                    return new al(arch, arch.getFileHeaders());
                } catch (Throwable e) {
                    // An open failure on any asset propagates out of openRarArchives unwrapped.
                    throw rethrow(e);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The class tag makes the mapped result a typed al[] array instead of Object[].
        return (al[]) names.b(new ArchiveOpener(context),
            scala.a_2.a(scala.d.f.a.a(al.class)));
    }

    /**
     * Checks the extracted files of all bundled archives.
     * 
     * @param context the context to use for locating the asset files
     * @return <code>true</code> if every file of the archives exists with
     *         the expected size; <code>false</code> otherwise.
     */
    public static boolean isExtracted(Context context) {
        long extractionCheckStartTime = System.currentTimeMillis();
        boolean extracted =
                    z.b((Object[]) openRarArchives(context))
                       .c(new ArchiveCheck(context));
        long extractionCheckEndTime = System.currentTimeMillis();
        Log2.debug(
            new be()
                .d("Extraction check needed ")
                .d(Long.valueOf(extractionCheckEndTime - extractionCheckStartTime))
                .d(" ms")
                .toString());
        return extracted;
    }

    /**
     * Resolves the file that corresponds to the specified entry.
     * 
     * @param sdcard the base directory
     * @param header the archive entry header
     */
    public static File resolveEntryFile(File sdcard, FileHeader header) {
        return new File(sdcard, 
            header.getFileName().trim().replaceAll("\\\\", File.separator));
    }

    private RarArchives() {
        instance = this;
    }

}
