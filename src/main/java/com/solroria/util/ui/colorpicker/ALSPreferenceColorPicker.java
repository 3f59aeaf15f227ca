/*
 * A preference that holds an int array of colours and stores it as one string of comma-separated
 * hex values. Its dialog fragment shows a ColorPickerView with one swatch per configured colour
 * name. On OK the edited colours go through the change listener and, if accepted, come back
 * through setColors, which reuses onSetInitialValue to persist the value and notify listeners.
 * Names come from the colorNames attribute, or a single "Color" string when that attribute is
 * absent.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solroria.res.R;
import com.app.util.Log2;
import com.solroria.preference.AbstractPreferenceFragment;

import java.util.Arrays;

/**
 * Класс-надстройка для взаимодействия с предпочтениями и палитрой для выбора цвета.
 */
public class ALSPreferenceColorPicker extends DialogPreference implements AbstractPreferenceFragment.DialogFragmentSource {

    /**
     * Current value; null before the first onSetInitialValue and whenever the stored string fails
     * to decode.
     */
    protected int[] colors;
    /**
     * Forces the first onSetInitialValue to store and persist even when the value equals the
     * current one, as with null against null.
     */
    protected boolean initialized;

    private CharSequence[] colorNames;
    private int currentIndex = -1;

    public ALSPreferenceColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ALSPreferenceColorPicker, 0, 0);
        try {
            CharSequence[] colorNames = arr.getTextArray(R.styleable.ALSPreferenceColorPicker_colorNames);
            CharSequence[] singleColorName = {context.getText(R.string.Color)};
            // Without the attribute there is exactly one name, and the palette looks up names by
            // colour position.
            this.colorNames = colorNames != null ? colorNames : singleColorName;
        } finally {
            arr.recycle();
        }
    }

    /**
     * The picker dialog: one swatch per colour name with the colours held; OK stores the picked
     * colours if the change listener accepts them.
     */
    public static final class PickerDialogFragment extends PreferenceDialogFragmentCompat {
        private ColorPickerView picker;

        @Override
        protected final View onCreateDialogView(Context context) {
            ALSPreferenceColorPicker pref = (ALSPreferenceColorPicker) getPreference();
            picker = new ColorPickerView(context);
            picker.setColors(pref.colorNames, pref.colors);
            return picker;
        }

        @Override
        public final void onDialogClosed(boolean positiveResult) {
            if (positiveResult) {
                int[] colors = picker.getSelectedColors();
                if (getPreference().callChangeListener(colors)) ((ALSPreferenceColorPicker) getPreference()).setColors(colors);
            }
        }
    }

    @Override
    public final PreferenceDialogFragmentCompat createDialogFragment() {
        PickerDialogFragment fragment = new PickerDialogFragment();
        Bundle args = new Bundle(1);
        // The key lets the PreferenceDialogFragmentCompat base find this preference again through
        // getPreference.
        args.putString("key", getKey()); // PreferenceDialogFragmentCompat.ARG_KEY
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the colours as a newly set value: persisted, and listeners notified of a real change.
     */
    public final void setColors(int[] colors) {
        onSetInitialValue(false, colors);
    }

    /**
     * Each colour becomes lowercase hex without padding; {0xFF0000FF, 0x80FFFFFF} gives
     * "ff0000ff,80ffffff", null stays null and an empty array gives "".
     */
    private static String encodeColors(int[] colors) {
        if (colors == null) return null;

        String[] colorsText = new String[colors.length];
        for (int i = 0; i < colors.length; i++) colorsText[i] = String.format("%x", colors[i]);

        StringBuilder sb = new StringBuilder("");
        for (String text : colorsText) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(text);
        }

        return sb.toString();
    }

    /**
     * Inverse of encodeColors; a single malformed part logs the exception and makes the whole
     * result null, and an empty string also gives null because its one empty part fails to parse.
     */
    private static int[] decodeColors(String colorsText) {
        int[] colors = null;
        if (colorsText != null) {
            try {
                String[] colorsTextSplit = colorsText.split(",");
                int[] parsed = new int[colorsTextSplit.length];
                for (int i = 0; i < parsed.length; i++)
                    parsed[i] = (int) Long.parseLong(colorsTextSplit[i], 16);
                colors = parsed;
            } catch (NumberFormatException e) {
                Log2.logException(e);
            }
        }
        return colors;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        String colorsText = a.getString(index);
        return decodeColors(colorsText);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // On restore the persisted string wins when persistence is on, and the encoding of the
        // current colours serves as the fallback when nothing is stored yet.
        int[] newColor = restoreValue ? colors : (int[]) defaultValue;
        if (restoreValue && shouldPersist()) {
            newColor = decodeColors(getPersistedString(encodeColors(newColor)));
        }
        boolean changed = !Arrays.equals(colors, newColor);
        // Stores and persists on a real change or on the first call, but notifies listeners only
        // on a real change.
        if (changed || !initialized) {
            colors = newColor;
            initialized = true;
            persistString(encodeColors(newColor));
            if (changed) notifyChanged();
        }
    }
}
