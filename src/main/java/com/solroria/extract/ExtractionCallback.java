package com.solroria.extract;

import android.content.Intent;

/**
 * The main screen's side of the first-run extraction: start it, go on once every archived file is
 * in place, report a failed one; and the activity's own onResume and onActivityResult.
 */
public interface ExtractionCallback {
	void onExtracted();
	void superOnActivityResult(int requestCode, int resultCode, Intent data);
	void startExtraction();
	void superOnResume();
	void showSoundfontNotFound();
}
