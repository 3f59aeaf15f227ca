/*
 * Every public logging method ends in write; they differ only in priority and in whether they pass
 * a message, a throwable or both. File output needs init first. Until then logFile is null, so
 * write skips the file, deleteLogFile returns false and shareLogFile reports no file. logToFile is
 * volatile, so a setLogToFile call on one thread is seen by writers on other threads. Appending to
 * and deleting the file hold the class lock.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.solroria.common.R;
import com.solroria.preference.PreferenceHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Logs to android.util.Log and, while file logging is on, appends each line to the log file.
 * Never throws: it is called from catch blocks and from the uncaught exception handler.
 */
public final class Log2 {
	private static final String TAG = "solroria";

	/**
	 * Set only by init, so every reader tests it for null.
	 */
	private static File logFile = null;

	private static volatile boolean logToFile = false;

	/**
	 * Places the log file in the app's files directory and takes the file logging switch from the
	 * settings.
	 */
	public static void init(final Context context) {
		logFile = new File(context.getFilesDir(), "log.txt");
		// The switch is read only here. setLogToFile later changes just the field and does not
		// write the preference.
		logToFile = PreferenceHelper.getBooleanPreference(context, context.getString(R.string.Pref_LogToFile_Key),
				context.getResources().getBoolean(R.bool.Pref_LogToFile_Default));
	}

	/** Null until init has run. */
	public static File getLogFile() {
		return logFile;
	}

	public static boolean isLogToFile() {
		return logToFile;
	}

	public static void setLogToFile(final boolean value) {
		logToFile = value;
	}

	/** True when no log file is left. */
	public static synchronized boolean deleteLogFile() {
		// A null logFile gives false. A file that does not exist counts as deleted and gives true;
		// otherwise the result is that of File.delete. The class lock keeps a delete from running
		// during append.
		return logFile != null && (!logFile.exists() || logFile.delete());
	}

	/**
	 * Offers the log file to other apps through the FileProvider of the given authority; without a
	 * file only a snackbar tells so.
	 */
	public static boolean shareLogFile(final Activity activity, final View view, final String authority) {
		if (activity == null)
			return false;
		// isFile is false both for a missing file and for a directory of that name. The snackbar
		// needs a view, but false is returned either way.
		if (logFile == null || !logFile.isFile()) {
			if (view != null)
				Snackbar.make(view, R.string.Pref_ShareLogFile_NoFile, Snackbar.LENGTH_LONG).show();
			return false;
		}
		final Uri uri = FileProvider.getUriForFile(activity, authority, logFile);
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_SUBJECT, logFile.getName());
		// Without this flag the chosen app could not read the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ShareLogFile_ShareWith)));
		return true;
	}

	private static void write(final int priority, final String message, final Throwable t) {
		try {
			// With a null message the text is String.valueOf(t); with both null it is the string
			// "null".
			final String text = message == null ? String.valueOf(t) : message;
			if (t == null)
				android.util.Log.println(priority, TAG, text);
			else
				android.util.Log.println(priority, TAG, text + '\n' + android.util.Log.getStackTraceString(t));
			// The level letter is picked by priority: DEBUG 3 gives charAt(3), which is 'D', then
			// INFO 'I', WARN 'W', ERROR 'E', and the two spaces fill indexes 0 and 1. An
			// IOException from append ends in the catch below.
			if (logToFile && logFile != null)
				append("  VDIWE".charAt(priority), text, t);
		} catch (Throwable ignored) {
			// logging must never fail its caller
		}
	}

	/**
	 * Opens the file in append mode for each line and closes it in finally, so no handle stays
	 * open between calls. The class lock keeps lines from two threads apart.
	 */
	private static synchronized void append(final char level, final String text, final Throwable t) throws java.io.IOException {
		final PrintWriter out = new PrintWriter(new FileWriter(logFile, true));
		try {
			// A line is Date.toString, the level letter and the text, each separated by a space; a
			// stack trace follows on its own lines.
			out.println(new Date() + " " + level + " " + text);
			if (t != null)
				t.printStackTrace(out);
		} finally {
			out.close();
		}
	}

	public static void debug(final String message) {
		write(android.util.Log.DEBUG, message, null);
	}

	public static void debug(final Throwable t) {
		write(android.util.Log.DEBUG, null, t);
	}

	public static void d(final String message) {
		write(android.util.Log.DEBUG, message, null);
	}

	public static void dbg(final String message, final Throwable t) {
		write(android.util.Log.DEBUG, message, t);
	}

	public static void info(final String message) {
		write(android.util.Log.INFO, message, null);
	}

	public static void info(final Throwable t) {
		write(android.util.Log.INFO, null, t);
	}

	public static void log(final String message) {
		write(android.util.Log.INFO, message, null);
	}

	public static void log(final Throwable t) {
		write(android.util.Log.INFO, null, t);
	}

	public static void warn(final String message) {
		write(android.util.Log.WARN, message, null);
	}

	public static void warn(final Throwable t) {
		write(android.util.Log.WARN, null, t);
	}

	public static void warn(final String message, final Throwable t) {
		write(android.util.Log.WARN, message, t);
	}

	/**
	 * logException logs at WARN, while exception logs at ERROR.
	 */
	public static void logException(final Throwable t) {
		write(android.util.Log.WARN, null, t);
	}

	public static void error(final String message) {
		write(android.util.Log.ERROR, message, null);
	}

	public static void error(final Throwable t) {
		write(android.util.Log.ERROR, null, t);
	}

	public static void error(final String message, final Throwable t) {
		write(android.util.Log.ERROR, message, t);
	}

	public static void exception(final String message, final Throwable t) {
		write(android.util.Log.ERROR, message, t);
	}
}
