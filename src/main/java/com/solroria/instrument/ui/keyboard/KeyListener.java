/*
 * Callbacks from Key, sent with its index on the first press and on the last release.
 */
package com.solroria.instrument.ui.keyboard;

public interface KeyListener {
	public void onKeyDown(int note, int velocity);
	public void onKeyUp(int note);
}
