package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freeLabelAndLogFileWrittenAndShared() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // the label AppInfo.getName reads: its "Free" ending makes this the free edition
        assertTrue(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString().endsWith("Free"));

        Log2.init(app);
        Log2.setLogToFile(true);
        Log2.warn("written to the file", new IllegalStateException("cause"));
        final String text = new String(Files.readAllBytes(Log2.getLogFile().toPath()), "UTF-8");
        assertTrue(text.contains("W written to the file"));
        assertTrue(text.contains("IllegalStateException: cause"));

        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Log2.shareLogFile(activity, null, "com.solroria.grandpiano.free.files"));
        final Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        final Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.solroria.grandpiano.free.files/files/log.txt", uri.toString());
    }
}
