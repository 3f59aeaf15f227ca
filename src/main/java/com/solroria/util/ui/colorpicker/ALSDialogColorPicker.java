/*
 * A dialog whose content is one ColorPickerView, with OK and Cancel buttons; the picker is built
 * in both constructors so that createContentView can hand it over.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solroria.util.ui.dialog.ALSDialog;

/**
 * Класс диалогового окна выбора цвета.
 */
public class ALSDialogColorPicker extends ALSDialog {

    private ColorPickerView colorPicker;

    public ALSDialogColorPicker(Context context) {
        super(context);
        initColorPicker();
    }

    public ALSDialogColorPicker(Context context, int themeResId) {
        super(context, themeResId);
        initColorPicker();
    }

    private void initColorPicker() {
        this.colorPicker = new ColorPickerView(getContext());
    }

    /**
     * Adds the buttons and returns the same picker instance on every call; the picker is never
     * rebuilt.
     */
    @Override protected final View createContentView(LayoutInflater inflater, ViewGroup root) {
        setPositiveButton(android.R.string.ok);
        setNegativeButtonToCancel();
        return colorPicker;
    }
}
