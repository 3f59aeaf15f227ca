package com.solroria.preference;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens: the subclass adds its preferences in initPreferences and
 * fills their summaries in updateSummaries.
 */
public abstract class AbstractPreferenceFragment extends PreferenceFragmentCompat {

    /** A preference that shows its own dialog fragment. */
    public interface ListAdapterSource {
        PreferenceDialogFragmentCompat createDialogFragment();
    }

    /** An activity hosting these fragments. */
    public interface FragmentHost {
    }

    public abstract void initPreferences();

    public abstract void updateSummaries(Context context);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        initPreferences();
    }
}
