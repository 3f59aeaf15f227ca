/*
 * Keeps a preference screen's summaries in step with the stored values: the change listener is
 * registered in onResume and removed in onPause, and onResume refreshes once to catch changes made
 * while paused. Preferences that build their own dialog fragment are shown by this class, at most
 * one at a time.
 */
package com.solroria.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens: the subclass adds its preferences in initPreferences and
 * fills their summaries in updateSummaries, which runs on resume and on every stored change while
 * the screen is resumed.
 */
public abstract class AbstractPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Matches the tag PreferenceFragmentCompat uses for its own dialogs, so the check in
     * onDisplayPreferenceDialog also sees a dialog the base class showed, and the other way round.
     */
    private static final String DIALOG_TAG = "android.support.v7.preference.PreferenceFragment.DIALOG";

    /** A preference that shows its own dialog fragment. */
    public interface DialogFragmentSource {
        PreferenceDialogFragmentCompat createDialogFragment();
    }

    /** An activity hosting these fragments. */
    public interface FragmentHost {
    }

    public abstract void initPreferences();

    public abstract void updateSummaries(Context context);

    /** Sets the height of the dividers between the list's rows, 0 for none. */
    protected void configureListView(int dividerHeight) {
        setDividerHeight(dividerHeight);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // savedInstanceState and rootKey are not passed on, so a subclass builds its whole screen
        // each time the preferences are created.
        initPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        updateSummaries(getContext());
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key refreshes every summary, since key is ignored; getContext() is non-null here
        // because the listener is registered only while the fragment is resumed.
        updateSummaries(getContext());
    }

    /** A preference with its own dialog fragment shows it, once; any other goes to the base class. */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof DialogFragmentSource) {
            // If any fragment already holds the tag, for example one restored after a
            // configuration change, nothing new is shown.
            if (getFragmentManager().findFragmentByTag(DIALOG_TAG) == null) {
                DialogFragment fragment = ((DialogFragmentSource) preference).createDialogFragment();
                // PreferenceDialogFragmentCompat reaches its preference through the target
                // fragment, so without this call the dialog cannot find it.
                fragment.setTargetFragment(this, 0);
                fragment.show(getFragmentManager(), DIALOG_TAG);
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
