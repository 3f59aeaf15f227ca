/*
 * One palette entry that shows a name, the original colour and the selected colour with their hex
 * strings, plus an indicator showing whether it is current. Setting the selected colour recolours
 * the swatch and chooses black or white text for contrast. A tap reports the selected colour to
 * the listener. Both colours are saved and restored, but the selected flag is not.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.BundleBuilder;
import com.solroria.res.R;

public final class ColorSwatchView extends LinearLayout implements ColorSelector {

    private AHSVColor selectedColor;
    private AHSVColor originalColor;
    private TextView nameView;
    private TextView originalColorText;
    private TextView selectedColorText;
    private LinearLayout colorView;
    private View indicator;
    private OnColorSelectedListener listener;
    /**
     * Never assigned, so it keeps the default 0, which as an ARGB colour is fully transparent.
     */
    private int selectedBackgroundColor;
    private int unselectedBackgroundColor;
    private boolean selected;
    private String colorName;

    @Override
    public final void setSelected(boolean value) {
        this.selected = value;
        this.indicator.setBackgroundColor(this.selected ? this.selectedBackgroundColor : this.unselectedBackgroundColor);
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    public final void setColorName(String value) {
        this.colorName = value;
        this.nameView.setText(this.colorName);
    }

    /**
     * value must not be null; the background and text colours come from it.
     */
    public final void setSelectedColor(AHSVColor value) {
        this.selectedColor = value;
        this.selectedColorText.setText(this.selectedColor.toHexString());
        this.colorView.setBackgroundColor(this.selectedColor.toColor());
        int contrastColor = value.contrastColor();
        this.nameView.setTextColor(contrastColor);
        this.selectedColorText.setTextColor(contrastColor);
    }

    public final AHSVColor getSelectedColor() {
        return this.selectedColor;
    }

    public final void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public final void setOriginalColor(AHSVColor originalColor) {
        this.originalColor = originalColor;
        this.originalColorText.setText(this.originalColor.toHexString());
        this.originalColorText.setBackgroundColor(this.originalColor.toColor());
        int contrastColor = originalColor.contrastColor();
        this.originalColorText.setTextColor(contrastColor);
    }

    public final String getColorName() {
        return this.colorName;
    }

    /**
     * Both colours must be set before saving; they are stored as packed ARGB ints.
     */
    @Override protected final Parcelable onSaveInstanceState() {
        return BundleBuilder.createBundle(
                "super", super.onSaveInstanceState(),
                "selectedColor", this.selectedColor.toColor(),
                "originalColor", this.originalColor.toColor()
        );
    }

    @Override protected final void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Both colours are rebuilt through fromColor, so the HSV fields are recomputed from the
        // int rather than kept exactly.
        setSelectedColor(AHSVColor.fromColor(bundle.getInt("selectedColor")));
        setOriginalColor(AHSVColor.fromColor(bundle.getInt("originalColor")));
    }

    /**
     * Inflates the swatch layout; a tap reports the selected colour to the listener.
     */
    public ColorSwatchView(Context context) {
        super(context);
        inflate(context, R.layout.als_color_indicator, this);
        this.nameView = (TextView) findViewById(R.id.colorName);
        this.selectedColorText = (TextView) findViewById(R.id.selectedColorValue);
        this.colorView = (LinearLayout) findViewById(R.id.selectedColor);
        this.originalColorText = (TextView) findViewById(R.id.originalColor);
        this.indicator = findViewById(R.id.selectionIndicator);
        // Opaque because of the ff alpha byte.
        this.selectedBackgroundColor = 0xff33b5e5; // marks the current swatch
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the edited colour, not the original one.
                if (listener != null) listener.onColorSelected(selectedColor);
            }
        });
    }
}
