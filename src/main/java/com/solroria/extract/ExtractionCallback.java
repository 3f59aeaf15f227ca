package com.solroria.extract;

import android.content.Intent;

/**
 * Hooks for the stages of one extraction run, including retry and cancel.
 */
public interface ExtractionCallback {
	void onStarted();
	void onActivityResult2(int requestCode, int resultCode, Intent data);
	void onFinished();
	void onCancel();
	void onRetry();
}
