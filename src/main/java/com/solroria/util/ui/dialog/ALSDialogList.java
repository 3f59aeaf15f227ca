/*
 * Shows a list of strings from a string array resource as the dialog content, with single,
 * multiple or no choice taken from the SelectionModeInt argument. createContentView builds the
 * list and restores the checked rows from the arguments. It also routes each row click to
 * multiChoiceListener, which ALSDialogFragment sets so that clicks reach a
 * ListDialogResultListener.
 */
package com.solroria.util.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solroria.res.R;

public class ALSDialogList extends ALSDialog implements AdapterView.OnItemClickListener {
    /**
     * These are argument keys; the selected item, its position and the checked array only seed the
     * initial checks when the view is built.
     */
    public static String SELECTED_ITEM_KEY = "SelectedItem";
    public static String SELECTED_ITEM_POSITION_KEY = "SelectedItemPosition";
    public static String ITEM_CHECKED_ARRAY_KEY = "ItemCheckedArray";
    public static String SELECTION_MODE_KEY = "SelectionModeInt";
    /**
     * Argument key for the string array resource id holding the entries
     */
    public static String ENTRY_ARRAY_RESOURCE_KEY = "EntryArrayResourceId";

    /**
     * Notified when a list item is clicked.
     */
    DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /**
     * This is use to cache a created instance.
     */
    private ListAdapter adapter = null;

    public ALSDialogList(Context context) {
        super(context);
    }

    public ALSDialogList(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Returns the choice mode stored in the arguments.
     *
     * @return one of the {@link android.widget.ListView} choice modes,
     * {@link android.widget.ListView#CHOICE_MODE_SINGLE} by default
     */
    private int getSelectionMode() {
        return arguments.getInt(SELECTION_MODE_KEY, ListView.CHOICE_MODE_SINGLE);
    }

    private int getItemLayoutResource() {
        // Multiple and multiple-modal share the multi-choice row layout, while none and any
        // unknown value fall back to the plain row.
        switch (getSelectionMode()) {
            case ListView.CHOICE_MODE_SINGLE:
                return R.layout.material_listitem_singlechoice;
            case ListView.CHOICE_MODE_MULTIPLE_MODAL:
            case ListView.CHOICE_MODE_MULTIPLE:
                return R.layout.material_listitem_multichoice;
            case ListView.CHOICE_MODE_NONE:
            default:
                return R.layout.material_listitem_nochoice;
        }
    }

    private ListAdapter getAdapter() {
        // Built once and reused, so the same adapter serves both the list and the position lookup
        // for a stored selected item.
        if (adapter == null) {
            // Entries come from the array resource named by EntryArrayResourceId, and each row
            // uses the layout picked for the selection mode.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), getItemLayoutResource(), getContext().getResources().getStringArray(arguments.getInt(ENTRY_ARRAY_RESOURCE_KEY, -1)));
            arrayAdapter.setDropDownViewResource(getItemLayoutResource());
            adapter = arrayAdapter;
        }
        return adapter;
    }

    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup custom_panel) {
        // Not attached here, so onCreate finds no parent and adds the view to the custom content.
        View dialog_view = layoutInflater.inflate(R.layout.als_dialog_fragment_list, custom_panel, false);
        ListView listView = (ListView) dialog_view.findViewById(android.R.id.list);
        listView.setAdapter(getAdapter());
        listView.setChoiceMode(getSelectionMode());
        listView.setOnItemClickListener(this);
        // set the items checked
        switch (getSelectionMode()) {
            case ListView.CHOICE_MODE_NONE:
                break;
            // do it only when the choice mode is a single choice
            case ListView.CHOICE_MODE_SINGLE:
                int position = arguments.getInt(SELECTED_ITEM_POSITION_KEY, -1);
                Object value = arguments.getSerializable(SELECTED_ITEM_KEY);
                if (value == null) value = arguments.getParcelable(SELECTED_ITEM_KEY);
                // a stored item takes precedence over the stored position
                if (value != null) {
                    ListAdapter adapter = getAdapter();
                    // getPosition compares with equals, so a stored value that matches no entry
                    // gives -1 and nothing is checked; e.g. entries {"A","B"} with "B" stored
                    // check row 1.
                    position = adapter instanceof ArrayAdapter ? ((ArrayAdapter) adapter).getPosition(value) : -1;
                }

                if (position >= 0) {
                    listView.setItemChecked(position, true);
                    listView.setSelection(position);
                }
                break;
            case ListView.CHOICE_MODE_MULTIPLE_MODAL:
            case ListView.CHOICE_MODE_MULTIPLE:
                boolean[] items = arguments.getBooleanArray(ITEM_CHECKED_ARRAY_KEY);
                // Index i of the array sets the check on row i; a missing or empty array leaves
                // every row unchecked.
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        listView.setItemChecked(i, items[i]);
                    }
                }
                break;
        }
        return dialog_view;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // With no listener, a click only changes the list's own check state.
        if (multiChoiceListener != null) {
            // The flag passed on is the clicked row's checked state.
            multiChoiceListener.onClick(this, i, ((ListView) adapterView).isItemChecked(i));
        }
    }
}
