package com.solroria.util.prefs;

import android.content.SharedPreferences;

/**
 * A <code>Fragment</code> implementing this interface can be passed to
 * PrefsListenerBinding.registerPrefsListener.
 * 
 */
public interface PrefsChangeListener extends SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Called just before the listener is registered.
	 */
	void beforeRegister();

	/**
	 * Called immediately after the listener is registered.
	 */
	void afterRegister();

	/**
	 * Called just before the listener is unregistered.
	 */
	void beforeUnregister();

}
