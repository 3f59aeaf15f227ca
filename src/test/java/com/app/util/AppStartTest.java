/*
 * Checks three things. The default Robolectric application is the free edition and says so through
 * its label. Log2 writes a warning, with its exception, to the log file. The log file is shared
 * through a content URI under the authority given.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.solroria.util.activity.AppInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freeLabelAndLogFileWrittenAndShared() throws Exception {
        // This is the manifest's application class; getName reads its label through
        // AppInfo.appContext.
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.solroria.grandpiano.PianoAppFree);
        assertEquals("Grand Piano Free", AppInfo.getName());
        assertTrue(AppConfig.isFreeVersion());

        // Turned on before the warning so that the warning reaches the file read back next.
        Log2.setLogToFile(true);
        Log2.warn("written to the file", new IllegalStateException("cause"));
        final String text = new String(Files.readAllBytes(Log2.getLogFile().toPath()), "UTF-8");
        assertTrue(text.contains("W written to the file"));
        assertTrue(text.contains("IllegalStateException: cause"));

        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument becomes the URI's authority, as the assertion below shows.
        assertTrue(Log2.shareLogFile(activity, null, "com.solroria.grandpiano.free.files"));
        // The started activity's intent carries the send intent in EXTRA_INTENT, and that send
        // intent carries the file's URI in EXTRA_STREAM.
        final Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        final Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.solroria.grandpiano.free.files/files/log.txt", uri.toString());
    }
}
