/*
 * Shows a preference screen as a header list for a MasterDetailActivity, with the list's adapter
 * wrapped in a HeaderAdapter that takes this fragment as its Selectable. A click on a preference
 * that names a fragment is checked against the adapter's selection first. If isSelected is true,
 * the click is consumed. Otherwise every row is redrawn and the base click handling runs. On a
 * fresh start on a large screen, onViewStateRestored sends a click to the first such preference,
 * so the detail pane opens with content.
 */
package com.solroria.preference;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroupAdapter;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solroria.util.ui.selectable.Selectable;
import com.solroria.util.ui.selectable.SelectableAdapter;

/**
 * 使用{@link MasterDetailActivity}展示头部列表的优先级Fragment基类
 * (its subclass's isSelected marks the header rows).
 */
public abstract class AbstractPreferenceFragmentHeaders extends AbstractPreferenceFragment implements Selectable {

    /**
     * Casts the delegate to PreferenceGroupAdapter, so these helpers only work while the wrapped
     * adapter is the one made by super.onCreateAdapter; rows map one-to-one onto the delegate's
     * positions.
     */
    private static final class HeaderAdapter extends SelectableAdapter {

        HeaderAdapter(RecyclerView.Adapter delegate, Selectable selection) {
            super(delegate, selection);
        }

        final int getPreferencePosition(Preference preference) {
            return ((PreferenceGroupAdapter) delegate).getPreferenceAdapterPosition(preference);
        }
        public final Preference getPreference(int position) {
            return ((PreferenceGroupAdapter) delegate).getItem(position);
        }
    }

    /** The list shows the preferences through a HeaderAdapter. */
    @Override
    protected RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new HeaderAdapter(super.onCreateAdapter(preferenceScreen), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The finally block runs configureListView(0) after the base class has built the view. It
        // also runs when that call throws, before the exception propagates.
        try {
            return super.onCreateView(inflater, container, savedInstanceState);
        } finally {
            configureListView(0);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only preferences that name a fragment take part in header selection; all others go
        // straight to the base handler.
        if (preference.getFragment()!=null) {
            RecyclerView.Adapter adapter = getListView().getAdapter();
            if (adapter instanceof HeaderAdapter) {
                HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
                headerAdapter.getPreferencePosition(preference);
                // Returning true consumes the click, so the base handler is skipped. In the other
                // branch, every row is redrawn before the base handler runs.
                if (headerAdapter.isSelected())
                    return true;
                else
                    headerAdapter.notifyDataSetChanged();
            }
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RecyclerView listView = getListView();
        if (listView != null) {
            listView.getAdapter();
        }
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs only on a fresh start, when there is no saved state; after recreation no header is
        // clicked automatically.
        if (savedInstanceState == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MasterDetailActivity && ((MasterDetailActivity) activity).isLargeScreen()) {
                RecyclerView.Adapter adapter = getListView().getAdapter();
                if (adapter instanceof HeaderAdapter) {
                    HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
                    // Stops at the first preference that names a fragment, and does nothing if
                    // none does. Going through onPreferenceTreeClick applies the same selection
                    // check as a user click.
                    for(int i=0,S=headerAdapter.getItemCount(); i<S; ++i) {
                        Preference preference = headerAdapter.getPreference(i);
                        if (preference.getFragment()!=null) {
                            this.onPreferenceTreeClick(preference);
                            break;
                        }
                    }
                }
            }
        }
        RecyclerView listView = getListView();
        if (listView != null) {
            listView.getAdapter();
        }
        // The base restore runs only after the automatic header click.
        super.onViewStateRestored(savedInstanceState);
    }
}
