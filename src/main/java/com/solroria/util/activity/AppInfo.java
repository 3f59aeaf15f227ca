/*
 * Keeps the running Application in three static fields, all set to the same instance in onCreate,
 * and uses them to answer app-wide questions: the label, the description and the CPU model.
 * getName and getDescription read appContext, so they throw NullPointerException if called before
 * onCreate has run. getCpuModel needs no context.
 */
package com.solroria.util.activity;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.app.util.AppConfig;
import com.app.util.Log2;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Application base: holds the application for static access and starts the shared services
 * (configuration, logging, error reports).
 */
public class AppInfo extends Application {
    public static AppInfo instance;
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppConfig, Log2 and ErrorReporter start, so anything they call back into
        // already finds these fields filled.
        instance = this;
        appContext = this;
        context = this;
        AppConfig.setContext(this);
        Log2.init(this);
        ErrorReporter.initReport(this);
    }

    /**
     * The application label; a label ending in "Free" marks the free edition.
     */
    public static String getName() {
        return appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
    }

    public static String getAppName() {
        return getName();
    }

    /** The manifest description, null without one. */
    public static String getDescription() {
        CharSequence description = appContext.getApplicationInfo().loadDescription(appContext.getPackageManager());
        return description == null ? null : description.toString();
    }

    /**
     * The "Hardware" or "model name" entry of /proc/cpuinfo, whichever comes first; Build.HARDWARE
     * when neither can be read.
     */
    public static String getCpuModel() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A line such as "Hardware\t: abc" gives "abc", which is everything after the
                    // first colon, trimmed. A line with a matching prefix but no colon is skipped.
                    if ((line.startsWith("Hardware") || line.startsWith("model name")) && line.indexOf(':') >= 0) {
                        return line.substring(line.indexOf(':') + 1).trim();
                    }
                }
            } finally {
                // Placed in finally so that the early return inside the loop still closes the
                // file.
                reader.close();
            }
        } catch (Exception e) {
            // Any failure, including a file that cannot be opened, is only logged and falls
            // through to Build.HARDWARE.
            Log2.debug(e);
        }
        return Build.HARDWARE;
    }
}
