package com.solroria.util.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

/**
 * Contains methods to assist in implementing a PrefsChangeListener that is
 * itself a Fragment.
 * 
 */
public abstract class PrefsListenerBinding {
	/**
	 * Registers the given <code>prefsListener</code>
	 * <code>OnSharedPreferenceChangeListener</code>. Calls the appropriate
	 * <code>PrefsChangeListener</code> lifecycle methods.
	 */
	public static void registerPrefsListener(PrefsChangeListener prefsListener) {
		// The listener must be a Fragment attached to an activity. The cast below fails otherwise,
		// and the activity supplies the default preferences.
		prefsListener.beforeRegister();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(((Fragment) prefsListener).getActivity());

		prefs.registerOnSharedPreferenceChangeListener(prefsListener);

		// This runs only after registration, so preference changes made from here on reach the
		// listener.
		prefsListener.afterRegister();
	}

	/**
	 * Unregisters the given <code>prefsListener</code>
	 * <code>OnSharedPreferenceChangeListener</code>. Calls the appropriate
	 * <code>PrefsChangeListener</code> lifecycle methods.
	 */
	public static void unregisterPrefsListener(PrefsChangeListener prefsListener) {
		prefsListener.beforeUnregister();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(((Fragment) prefsListener).getActivity());

		prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}
}
