/*
 * Four sliders for alpha, hue, saturation and value, each drawn over a ColorSeekBarDrawable track.
 * Integer progress is scaled: alpha and hue by 100, saturation and value by 1000. Any change of
 * progress, whether from the user or from code, rebuilds the colour from all four positions and
 * reports it to the listener.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solroria.res.R;
import com.app.util.ScreenUtils;

public class ColorSelectorSeekBars extends LinearLayout implements SeekBar.OnSeekBarChangeListener, ColorSelector {

    protected SeekBar alphaSeekBar;
    protected SeekBar hueSeekBar;
    protected SeekBar saturationSeekBar;
    protected SeekBar valueSeekBar;
    protected ColorSeekBarDrawable alphaDrawable;
    protected ColorSeekBarDrawable hueDrawable;
    protected ColorSeekBarDrawable saturationDrawable;
    protected ColorSeekBarDrawable valueDrawable;

    private OnColorSelectedListener listener;

    public ColorSelectorSeekBars(Context context) {
        super(context);
        this.initViews(context);
    }

    public ColorSelectorSeekBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.setOrientation(VERTICAL);
        this.setMinimumWidth((int) (280 * ScreenUtils.getDensity(getContext())));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.als_color_selector_seekbars, this, true);
        this.alphaSeekBar = (SeekBar) this.findViewById(R.id.alpha);
        this.hueSeekBar = (SeekBar) this.findViewById(R.id.hue);
        this.saturationSeekBar = (SeekBar) this.findViewById(R.id.saturation);
        this.valueSeekBar = (SeekBar) this.findViewById(R.id.value);
        // Ranges times the scale factors: alpha 255 is 25500, hue 360 is 36000, and saturation or
        // value 1.0 is 1000.
        this.alphaSeekBar.setMax(25500);
        this.hueSeekBar.setMax(36000);
        this.saturationSeekBar.setMax(1000);
        this.valueSeekBar.setMax(1000);
        int thickness = (int) (8 * ScreenUtils.getDensity(context));
        // In the layout editor the drawables stay null, so the sliders get null progress
        // drawables.
        if (!this.isInEditMode()) {
            this.alphaDrawable = new ColorSeekBarDrawable(AHSVColor.ColorComponent.ALPHA, thickness);
            this.hueDrawable = new ColorSeekBarDrawable(AHSVColor.ColorComponent.HUE, thickness);
            this.saturationDrawable = new ColorSeekBarDrawable(AHSVColor.ColorComponent.SATURATION, thickness);
            this.valueDrawable = new ColorSeekBarDrawable(AHSVColor.ColorComponent.VALUE, thickness);
        }
        this.alphaSeekBar.setProgressDrawable(this.alphaDrawable);
        this.hueSeekBar.setProgressDrawable(this.hueDrawable);
        this.saturationSeekBar.setProgressDrawable(this.saturationDrawable);
        this.valueSeekBar.setProgressDrawable(this.valueDrawable);
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.saturationSeekBar.setOnSeekBarChangeListener(this);
        this.valueSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Each setProgress that moves a slider fires onProgressChanged, so the listener can receive
     * in-between colours that mix updated and not-yet-updated components.
     */
    public void setSelectedColor(AHSVColor value) {
        this.alphaSeekBar.setProgress((int) (value.alpha * 100));
        this.hueSeekBar.setProgress((int) (value.hue * 100));
        this.saturationSeekBar.setProgress((int) (value.saturation * 1000));
        this.valueSeekBar.setProgress((int) (value.value * 1000));
        // The tracks get the whole colour so their gradients keep the other components.
        this.alphaDrawable.setColor(value);
        this.hueDrawable.setColor(value);
        this.saturationDrawable.setColor(value);
        this.valueDrawable.setColor(value);
    }

    public AHSVColor getSelectedColor() {
        // Alpha progress 12750 gives (int) 127.5 = 127, and hue progress 12050 gives 120.5
        // degrees.
        return new AHSVColor((int) (this.alphaSeekBar.getProgress() / 100.0f), this.hueSeekBar.getProgress() / 100.0f, this.saturationSeekBar.getProgress() / 1000.0f, this.valueSeekBar.getProgress() / 1000.0f);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Reports regardless of fromUser, so updates set from code are reported as well.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if(this.listener != null) this.listener.onColorSelected(this.getSelectedColor());
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
