/*
 * Runs the first-run archive extraction behind a splash layout. onStart shows the checking state,
 * starts an ExtractAndFinish task on a background thread and keeps that thread as the worker.
 * extractArchiveEntry handles one entry: it deletes faulty output, makes the parent directory,
 * skips output already in place, checks free space, then unpacks. View, dialog and finishing work
 * is posted to the main thread, so these methods can be called from the worker. Lifecycle
 * overrides hand off to FragmentCallbackDispatcher instead of calling super. The do* and super*
 * methods are the only paths here to the AppCompatActivity versions.
 */
package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solroria.opus1.app.R;
import com.app.util.Log2;
import com.app.util.MediaPaths;
import com.app.util.ScreenUtils;
import com.solroria.util.activity.FragmentCallbackDispatcher;
import com.solroria.util.activity.FragmentCallbacks;
import com.solroria.util.activity.LicenseGate;
import com.solroria.util.activity.LicenseHelper;
import com.solroria.util.ui.UiThreads;

import java.io.File;
import java.text.MessageFormat;

import scala.ag;
import scala.collection.d.be;
import scala.e.o;
import scala.f_2;

/**
 * Splash screen that extracts archive entries on a worker thread, shows progress, and finishes
 * with result -1 (RESULT_OK) when finishExtraction() runs.
 */
public class ExtractionActivity extends android.support.v7.app.AppCompatActivity implements ExtractController, FragmentCallbacks, LicenseGate {

	/**
	 * Background thread started in onStart. onLicenseEnd interrupts it if one is set.
	 */
	private Thread worker;
	/**
	 * Stored by setHandler and returned by getHandler; nothing else here reads it.
	 */
	private Handler handler;
	/** Set by the low-space dialog's Try anyway: the extraction then runs without the space check. */
	boolean tryAnyway;
	
	
	/**
	 * Installs the UI handler through UiThreads before any lifecycle callback can run, and starts
	 * with no worker thread.
	 */
	public ExtractionActivity() {
		UiThreads.initHandler(this);
		setWorkerThread(null);
	}


	/**
	 * Looks the view up on the calling thread but applies the text on the main thread via post. A
	 * missing view is ignored, and an IllegalStateException is only logged, so the update is
	 * dropped.
	 */
	@Override
	public final void showText(int textViewId, int textId) {
		try {
			final TextView tv = (TextView) findViewById(textViewId);
			if (tv != null) {
				post(new TextViewUpdater(tv, textId));
			}
		} catch (IllegalStateException ignore) {
			Log2.warn(ignore);
		}
	}


	/**
	 * Same pattern as showText, but FormattedTextUpdater receives messageText along with the
	 * string id; reportProgress passes the current file name here.
	 */
	@Override
	public final void showMessage(int textViewId, int textId, String messageText) {
		try {
			final TextView tv = (TextView) findViewById(textViewId);
			if (tv != null) {
				post(new FormattedTextUpdater(this, tv, textId, messageText));
			}
		} catch (IllegalStateException ignore) {
			Log2.warn(ignore);
		}
	}


	/**
	 * Reaches AppCompatActivity.onConfigurationChanged, which the override below does not call
	 * itself; that override only dispatches.
	 */
	@Override
	public final void applyConfiguration(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
	/**
	 * The only call here to AppCompatActivity.onCreate, since onCreate hands off to the dispatcher
	 * instead.
	 */
	@Override
	public final void doCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}


	/**
	 * Puts the file name in both status lines and sets the bar to percent. All three updates are
	 * posted, so this can run on the worker.
	 */
	@Override
	public final void reportProgress(String fileName, int percent) {
		showMessage(R.id.progressState, R.string.Init_ExtractSoundfont, fileName);
		showMessage(R.id.progressStateDetails, R.string.Init_ExtractSoundfont_Details, fileName);
		setProgress(R.id.progress, percent);
	}


	/**
	 * Posted so the dialog is built on the main thread. extractArchiveEntry passes a new
	 * ExtractAndFinish as the callback.
	 */
	@Override
	public final void showLowSpaceDialog(String directory, long amountNeeded, f_2 callback) {
		post(new LowSpaceDialog(this, directory, amountNeeded, callback));
	}


	/**
	 * Logs on the calling thread first, then posts the dialog. throwable may be null, as in every
	 * call from extractArchiveEntry.
	 */
	@Override
	public final void showError(String message, Throwable throwable) {
		Log2.error(message, throwable);
		post(new ErrorDialog(this, message));
	}


	@Override
	public final void setWorkerThread(Thread worker) {
		this.worker = worker;
	}


	/**
	 * Every updater and dialog here goes through this to UiThreads.runOnMainThread.
	 */
	@Override
	public final void post(f_2 t) {
		UiThreads.runOnMainThread(this, t);
	}


	/**
	 * Returns false when deleting or creating a directory fails, or when the space check stops the
	 * run. Returns true when usable output already exists; otherwise it returns the result of
	 * ExtractionHelper.extractEntry, which also receives the fixed string "__Worker
	 * interrupted__".
	 */
	@Override
	public final boolean extractArchiveEntry(Archive arc, FileHeader entry) {
		// The output path comes from the entry's file name inside the archive, resolved through
		// MediaPaths.
		final File out = MediaPaths.resolveMediaFile(this, entry.getFileName());
		
		// Existing output is faulty when the entry is a directory but the path is not a directory, or
		// when it is a file and the file length differs from its unpacked size. Faulty output is
		// deleted so it is extracted again.
		if (out.exists() && (entry.isDirectory() && !out.isDirectory() || !entry.isDirectory() && out.length() != entry.getFullUnpackSize())) {
			if (out.delete()) {
				Log2.info(new be().d("Removed faulty file ").d(out.getAbsolutePath()).toString());
			} else {
				showError(MessageFormat.format(getString(R.string.Error_CouldNotDeleteFaultyFile), out.getAbsolutePath()), null);
				return false;
			}
		}
		
		// Created only when missing. A failed mkdirs stops this entry with an error dialog.
		final File dir = out.getParentFile();
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				showError(MessageFormat.format(getString(R.string.Error_CouldNotCreateDir), dir.getAbsolutePath()), null);
				return false;
			}
		}
		
		// Output still present here passed the faulty check, so it has the right kind and length.
		// It counts as done without a space check.
		if (out.exists()) {
			Log2.info(new be().d(out.getAbsolutePath()).d(" already extracted").toString());
			return true;
		}
		
		// Requires 32768 bytes of headroom beyond the unpacked size. For example, with a size of 1000000, at
		// least 1032768 bytes must be usable. If there is less, the dialog gets a task that reruns
		// the whole extraction (the archive is closed once this call returns false).
		if (!tryAnyway && entry.getFullUnpackSize() + 32768L > Environment.getExternalStorageDirectory().getUsableSpace()) {
			// The dialog gets the external storage root and the entry's unpacked size, without the
			// 32768-byte headroom.
			showLowSpaceDialog(Environment.getExternalStorageDirectory().getAbsolutePath(), entry.getFullUnpackSize(), new ExtractAndFinish(this));
			return false;
		}
		
		// Reached only when no usable output exists, the parent directory is present, and either
		// there is enough space or tryAnyway is set.
		return ExtractionHelper.extractEntry(this, out, "__Worker interrupted__", arc, entry);
	}


	@Override
	public final boolean isLicenseValid(Context context) {
		return LicenseHelper.checkLicense(this, context);
	}


	@Override
	public final boolean doCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public final boolean doOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Returns the started thread so onStart can store it as the worker.
	 */
	@Override
	public final Thread startThread(f_2 task) {
		return UiThreads.startBackground(task);
	}


	/**
	 * Same posting pattern as showText, applied to a ProgressBar.
	 */
	@Override
	public final void setProgress(int progressBarId, int progress) {
		try {
			final ProgressBar pb = (ProgressBar) findViewById(progressBarId);
			if (pb != null) {
				post(new ProgressBarUpdater(pb, progress));
			}
		} catch (IllegalStateException ignore) {
			Log2.warn(ignore);
		}
	}


	@Override
	public final void doPause() {
		super.onPause();
	}


	/**
	 * Does not call super; the superclass onResumeFragments runs only in onLicenseStart.
	 */
	@Override
	public final void onResumeFragments() {
		LicenseHelper.initLicense(this);
	}


	@Override
	public final void doResume() {
		super.onResume();
	}


	/**
	 * Only releases the license. super.onDestroy runs from onLicenseEnd through superOnDestroy.
	 */
	@Override
	public final void doDestroy() {
		LicenseHelper.releaseLicense(this);
	}


	@Override
	public final void onLicenseStart() {
		super.onResumeFragments();
	}


	/**
	 * Runs the superclass destroy first, then interrupts the worker if one is set. The worker
	 * reference is kept after the interrupt.
	 */
	@Override
	public final void onLicenseEnd() {
		superOnDestroy();
		if (getWorkerThread() != null) {
			Log2.info("Interrupting worker");
			getWorkerThread().interrupt();
		}
	}


	@Override
	public final Thread getWorkerThread() {
		return worker;
	}


	@Override
	public final void superOnStart() {
		super.onStart();
	}


	@Override
	public final void superOnDestroy() {
		super.onDestroy();
	}


	@Override
	public final boolean extractAssets() {
		return ExtractionHelper.extractAssets(this);
	}


	/**
	 * Shown from onStart before the worker starts; it passes -1 as the progress value, as
	 * finishExtraction does.
	 */
	@Override
	public final void showCheckingState() {
		showText(R.id.progressState, R.string.Init_CheckSoundfont);
		setProgress(R.id.progress, -1);
	}


	@Override
	public final Handler getHandler() {
		return handler;
	}


	/**
	 * Switches both status lines to the loading text, then sets the result and finishes the
	 * activity on the main thread.
	 */
	@Override
	public final void finishExtraction() {
		showText(R.id.progressState, R.string.Init_LoadingSoundfont);
		showText(R.id.progressStateDetails, R.string.Init_LoadingSoundfont_Details);
		setProgress(R.id.progress, -1);
		
		// b() delegates to a(), which sets the result to -1 before calling finish, because a
		// result set after finish would not reach the caller.
		final class FinishWithResult extends scala.e.d implements ag {
			public FinishWithResult() {
				super();
			}

			@Override
			public final Object b() {
				a();
				return o.a;
			}
			
			@Override
			public final void a() {
				ExtractionActivity.this.setResult(-1);
				ExtractionActivity.this.finish();
			}
		}
		
		UiThreads.runOnMainThread(this, new FinishWithResult());
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		FragmentCallbackDispatcher.dispatchConfigurationChanged(this, newConfig);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return FragmentCallbackDispatcher.dispatchCreateOptionsMenu(this, menu);
	}


	/**
	 * Only dispatches without calling super; the superclass destroy is reached through
	 * superOnDestroy.
	 */
	@Override
	public void onDestroy() {
		FragmentCallbackDispatcher.dispatchDestroy(this);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return FragmentCallbackDispatcher.dispatchOptionsItemSelected(this, item);
	}


	@Override
	public void onPause() {
		FragmentCallbackDispatcher.dispatchPause(this);
	}


	@Override
	public void onResume() {
		FragmentCallbackDispatcher.dispatchResume(this);
	}


	/**
	 * Each onStart launches a new worker running ExtractAndFinish and replaces the stored thread
	 * reference.
	 */
	@Override
	public void onStart() {
		superOnStart();
		showCheckingState();
		setWorkerThread(startThread(new ExtractAndFinish(this)));
	}


	/**
	 * Dispatches creation, applies fullscreen and low-profile system UI, then inflates the splash
	 * layout. The toolbar becomes the action bar only if the layout contains one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		FragmentCallbackDispatcher.dispatchCreate(this, savedInstanceState);
		ScreenUtils.setFullscreen(this);
		findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		setContentView(R.layout.splash);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
		// Defaults to RESULT_CANCELED. Only the finishing task in finishExtraction() replaces it with
		// RESULT_OK.
		setResult(RESULT_CANCELED);
	}
}
