/*
 * Is a dialog preference whose summary is a format pattern, filled with the adapter item at the
 * selected index that the subclass reports. The constructor resolves the dialog style and reads
 * the summary pattern. It then marks the preference persistent and builds the adapter through
 * createAdapter. createAdapter is called from this constructor, so it runs before the subclass's
 * field initializers and constructor body.
 */
package com.solroria.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.R;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ListAdapter;

import com.app.util.ObjectUtils;

public abstract class ListAdapterPreference extends DialogPreference implements AbstractPreferenceFragment.DialogFragmentSource {

    private ListAdapter adapter;
    private String summary;

    /**
     * Uses the support library's dialogPreferenceStyle when the theme resolves it to a resource.
     * If the theme lacks it, resourceId is 0 and the platform attribute is returned instead.
     */
    private static int resolveDialogPreferenceStyle(Context context) {
        int attr = R.attr.dialogPreferenceStyle;
        TypedValue styleValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, styleValue, true);
        if (styleValue.resourceId == 0) attr = android.R.attr.dialogPreferenceStyle;
        return attr;

    }

    public ListAdapterPreference(Context context, AttributeSet attrs) {
        this(context, attrs, resolveDialogPreferenceStyle(context));
    }

    private ListAdapterPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Preference, defStyleAttr, 0 );
        // The app-namespace summary takes precedence; android:summary is read only when it is
        // absent.
        summary = localTypedArray.getString(R.styleable.Preference_summary);
        if (summary == null)
            summary = localTypedArray.getString(R.styleable.Preference_android_summary);
            localTypedArray.recycle();

        this.setPersistent(true);
        adapter = createAdapter();
    }

    public abstract ListAdapter createAdapter();

    public abstract Object getDefaultValue();

    public abstract int getSelectedIndex();

    @Override
    public CharSequence getSummary() {
        // Example: pattern "Mode: %s" with selected index 2 and item "Fast" gives "Mode: Fast". An
        // index below 0 or a missing adapter fills the pattern with an empty string. With no
        // pattern at all, the base summary is returned.
        int selectedIndex = getSelectedIndex();
        ListAdapter a = adapter;
        Object item = (selectedIndex>=0 && a!=null) ? a.getItem(selectedIndex) : null;
        if (summary == null)
            return super.getSummary();
        else
            return String.format(summary, item == null ? "" : item.toString());
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        // Keeps the pattern in step with the base summary. Passing null clears the pattern, so
        // getSummary falls back to the base summary.
        if (summary == null && this.summary != null) {
            this.summary = null;
        } else if (summary != null && !summary.equals(this.summary)) {
            this.summary = summary.toString();
        }
    }

    /**
     * valueSet makes the first onSetInitialValue store its value even when that value equals the
     * initial null.
     */
    private boolean valueSet = false;
    private Object value;
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoreValue is true, the subclass's getDefaultValue replaces the passed default.
        Object value = restoreValue ? (defaultValue = getDefaultValue()) : defaultValue;
        boolean changed = !ObjectUtils.equalsSafe(this.value,value);
        if (changed || !valueSet) {
            this.value = value;
            valueSet = true;
            // notifyChanged runs only when the value differs, so a first set that matches the old
            // value stays silent.
            if (changed)
                notifyChanged();
        }
    }
}
