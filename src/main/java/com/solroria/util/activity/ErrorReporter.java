/*
 * Collects error reports in a file and later offers them by mail. initReport must run first with a
 * Context: it fixes the file location, loads the report strings once and installs a default
 * uncaught-exception handler. saveErrorReport formats a throwable through buildReportText and
 * appends it to the file, so several errors pile up in one report. sendErrorReport reads and
 * deletes that file and hands its text to the mail sender, with an OK dialog as fallback.
 */
package com.solroria.util.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.solroria.lib.LibResourceIds;
import com.solroria.mail.FeedbackMailer;
import com.app.util.Log2;
import com.app.util.StreamUtils;
import com.app.util.StringUtils;
import com.solroria.util.ui.dialog.ALSDialog;
import com.solroria.util.ui.dialog.ALSDialogMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

public final class ErrorReporter {
    /** temp file for error report */
    private static File reportFile;
    /**
     * Receives nine arguments from buildReportText, index 0 to 8, in the order they are passed
     * there.
     */
    private static String reportTemplate;
    private static String reportSubject;
    private static String reportDetails;

    /**
     * Device and locale values are read once when the class loads, so a locale change during the
     * process does not show up in reports.
     */
    private static final String deviceModel = Build.MODEL;
    private static final String osVersion = Build.VERSION.RELEASE + " CL" + Build.VERSION.INCREMENTAL;
    private static final String buildFingerprint = Build.FINGERPRINT;
    private static final String systemLocale = Locale.getDefault().getDisplayName();
    /**
     * appLabel doubles as the done flag for initReport, which sets it to "unknown" before the
     * lookup so that a failed lookup still counts as done.
     */
    private static CharSequence appLabel = null;
    private static String appVersion;

    static void initReport(Context context) {
        // Later calls do nothing. A null context leaves everything unset, so reportFile stays null
        // and readPendingReport finds nothing.
        if (appLabel == null && context != null) {
            reportFile = new File(context.getFilesDir(), "ErrorReport.txt");

            appLabel = "unknown";
            appVersion = "unknown";
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appLabel = context.getPackageManager().getApplicationLabel(pi.applicationInfo);
                appVersion = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log2.debug(e);
            }

            reportTemplate = context.getString(LibResourceIds.StringKeys.ErrorReport_Text);
            reportSubject = MessageFormat.format(context.getString(
                    LibResourceIds.StringKeys.ErrorReport_Subject), appLabel);
            reportDetails = context.getString(LibResourceIds.StringKeys.ErrorReport_TextInsertDetails);
            UncaughtHandler.install();
        }
    }

    public static void saveErrorReport(Throwable exception) {
        try {
            final String subject = reportSubject;
            final String details = reportDetails;

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            // Each cause in the chain is printed again after a blank line, following getCause
            // until it returns null.
            Throwable cause = exception.getCause();

            while (cause != null) {
                sw.append("\n\n");
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            StringBuffer stackTrace = sw.getBuffer();

            // With a null issue, buildReportText fills that slot with an empty string; the stack
            // trace goes in the extra-info slot.
            String report = buildReportText(subject, details, null, stackTrace);
            try {
                byte[] bytes = report.getBytes("UTF-8");
                OutputStream stream = null;
                try {
                    // append to the pending report
                    stream = new FileOutputStream(reportFile, true);
                    stream.write(bytes);
                } finally {
                    StreamUtils.closeQuietly(stream);
                }
            } catch (IOException e) {
                Log2.debug(e);
            }
            // Logged even when the file write failed, since IOException is caught above.
            Log2.error("Exception", exception);
        } catch (Throwable e) {
            // ignored error handling error
        }
    }

    public static void sendErrorReport(Context context) {
        // The file is read and deleted before the checks below, so a blank report or a null
        // context still consumes it, and each report is offered only once.
        String reportString = readPendingReport();
        if (!StringUtils.isBlank(reportString) && context != null) {
            String title = context.getText(LibResourceIds.StringKeys.ErrorReport_ChooserText).toString();
            String subject = MessageFormat.format(context.getText(LibResourceIds.StringKeys.ErrorReport_Subject).toString(),
                    context.getString(LibResourceIds.StringKeys.app_name));
            String address = context.getText(LibResourceIds.StringKeys.error_report_email_adress).toString();
            // When sendMail returns false, a dialog is shown whose OK button only dismisses it;
            // the report text is not written back.
            if (!FeedbackMailer.sendMail(context, title, subject, reportString, address)) {
                ALSDialogMessage dialog = new ALSDialogMessage(context);
                dialog.putArgument("MessageResource", Integer.valueOf(LibResourceIds.StringKeys.NoActionFound));
                ALSDialog okDialog = dialog.setPositiveButtonToOk();
                okDialog.putArgument("TitleTextResource", Integer.valueOf(LibResourceIds.StringKeys.Feedback));
                okDialog.clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                okDialog.show();
            }
        }
    }

    /** Reads and deletes the stored error report, null if there is none. */
    private static String readPendingReport() {
        String result = null;
        if (reportFile != null
                && reportFile.exists()
                && reportFile.isFile()) {
            try {
                result = StreamUtils.readFileAsString(reportFile, "UTF-8");
            } catch (IOException e) {
                Log2.debug(e);
            } finally {
                // Deletion runs in finally, so even a failed read removes the file and that report
                // is lost.
                if (!reportFile.delete()) {
                    Log2.error("Could not delete error report file " + reportFile);
                }
            }
        }
        return result;
    }

    public static String buildReportText(CharSequence subject, CharSequence details, CharSequence issue, CharSequence extraInfo) {
        // The subject goes before the details with a blank line between them, and the result is
        // argument 0.
        details = subject + "\n\n" + details;
        final Runtime runtime = Runtime.getRuntime();
        final long[] mem = {runtime.maxMemory(),
                android.os.Debug.getNativeHeapAllocatedSize(),
                runtime.totalMemory(),
                runtime.freeMemory()};

        // All figures are in bytes, and ntf sums native, total and free; for example, native 2,
        // total 10 and free 4 give ntf = 16.
        String memoryInfo = "ntf = " + (mem[1] + mem[2] + mem[3]) + " / max = " + mem[0] + ", native = " + mem[1] + ", total = " + mem[2] + ", free = " + mem[3];
        return MessageFormat.format(reportTemplate, details,
                new Date().toString(),
                appLabel + " V" + appVersion,
                deviceModel + ", " + buildFingerprint,
                osVersion,
                memoryInfo,
                systemLocale,
                issue == null ? "" : issue ,
                extraInfo == null ? "" : extraInfo);
    }

    private final static class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previousHandler;

        private UncaughtHandler() {
            // chain to the handler that was installed before this one
            final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
            // If the current default is already one of these handlers, its predecessor is taken
            // instead, so a second install chains to the original handler rather than to a copy of
            // itself.
            this.previousHandler = oldHandler instanceof UncaughtHandler ? ((UncaughtHandler) oldHandler).previousHandler : oldHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        /**
         * Synchronized so that concurrent installs read and replace the default handler one after
         * another.
         */
        public static synchronized UncaughtHandler install() {
            return new UncaughtHandler();
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable ex) {
            // The report is written before control passes to the earlier handler, if there was
            // one.
            saveErrorReport(ex);
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, ex);
            }
        }
    }
}
