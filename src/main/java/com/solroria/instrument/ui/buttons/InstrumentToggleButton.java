/*
 * A toggle button captioned from the displayName of the Coupler it carries. It is styled by
 * ButtonHelper and then by ToggleLabels, and it reports check changes to the listener passed in.
 * The constructor order is fixed: store the fields, run applyLayout, which reads them and the
 * caption, then run ToggleLabels.applyLabels, then attach the listener. check and uncheck set the
 * state only when it differs from the current one. The caption is cached once behind bit flags
 * shared with toString.
 */
package com.solroria.instrument.ui.buttons;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solroria.instrument.config.Coupler;

import scala.e.o;

public final class InstrumentToggleButton extends ToggleButton implements SizedToggle {
    public final Coupler coupler;


    private String _label;

    private String _text;
    private final boolean typeface;
    /**
     * Bit 1 says _label is loaded and bit 2 says _text is. The field is volatile so the unlocked
     * reads in getLabel and toString observe a string assigned under the lock.
     */
    private volatile byte lazyFlags;

    private final Context ctx;
    private final int background;
    private final CompoundButton.OnCheckedChangeListener action;
    private int _horizontalPadding;
    private int _verticalMargin;
    private final boolean wide;
    private LinearLayout.LayoutParams _params;
    private int _widthCap;
    private int _heightCap;

    /**
     * coupler must not be null, because applyLayout reads its displayName before the constructor
     * returns.
     */
    public InstrumentToggleButton(Context ctx,
                                  Coupler coupler,
                                  int background,
                                  boolean wide,
                                  boolean typeface,
                                  CompoundButton.OnCheckedChangeListener action) {

        super(ctx);

        this.ctx = ctx;
        // coupler must be set before applyLayout, which calls getLabel and so reads
        // coupler.displayName.
        this.coupler = coupler;
        this.background = background;
        this.wide = wide;
        this.typeface = typeface;
        this.action = action;

        ButtonHelper.applyLayout(this);
        // This runs after applyLayout, so whatever it sets on the view comes after the caption and
        // sizes that applyLayout applied.
        ToggleLabels.applyLabels(this);

        // Attached last, so no state change made earlier in the constructor is reported to action.
        this.setOnCheckedChangeListener(this.action);
    }


    /**
     * The flag is checked again inside the lock so only one thread assigns. A null displayName is
     * cached too, with bit 1 set, so it is never read again.
     */
    private String computeLabel() {
        synchronized (this) {
            if ((byte) (this.lazyFlags & 1) == 0) {
                this._label = this.coupler.displayName;
                this.lazyFlags = (byte) (this.lazyFlags | 1);
            }
            o unit = o.a;
            return _label;
        }
    }

    /**
     * The first call comes from applyLayout during construction. Later calls return the cached
     * string, so later changes to coupler.displayName are not picked up.
     */
    @Override public final String getLabel() {
        return ((byte) (this.lazyFlags & 1) == 0) ? this.computeLabel() : this._label;
    }

    /**
     * Caches the label under bit 2 for toString, so the two always agree.
     */
    private String computeText() {
        synchronized (this) {
            if ((byte) (this.lazyFlags & 2) == 0) {
                this._text = this.getLabel();
                this.lazyFlags = (byte) (this.lazyFlags | 2);
            }
            o unit = o.a;
            return _text;
        }
    }

    @Override public final int getHorizontalPadding() {
        return this._horizontalPadding;
    }

    @Override public final void setHorizontalPadding(int value) {
        this._horizontalPadding = value;
    }

    @Override public final int getVerticalMargin() {
        return this._verticalMargin;
    }

    @Override public final void setVerticalMargin(int value) {
        this._verticalMargin = value;
    }

    @Override public final int getBackgroundRes() {
        return this.background;
    }

    @Override public final boolean isWide() {
        return this.wide;
    }

    @Override public final boolean hasTypeface() {
        return this.typeface;
    }

    public final LinearLayout.LayoutParams getParams() {
        return this._params;
    }

    public final void setParams(LinearLayout.LayoutParams value) {
        this._params = value;
    }

    @Override public final int getWidthCap() {
        return this._widthCap;
    }

    @Override public final void setWidthCap(int value) {
        this._widthCap = value;
    }

    @Override public final int getHeightCap() {
        return this._heightCap;
    }

    @Override public final void setHeightCap(int value) {
        this._heightCap = value;
    }

    public final void setMaxSize(int size) {
        ButtonHelper.applyMaxSize(this, size);
    }

    @Override public final void setMinSize(int size) {
        ButtonHelper.applyMinSize(this, size);
    }

    /**
     * This calls the platform onMeasure directly, because applyMeasure invokes it from this
     * class's own onMeasure and going through that again would recurse.
     */
    @Override public final void measureBase(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public final void applyMaxWidth(int value) {
        super.setMaxWidth(value);
    }

    @Override public final void applyMaxHeight(int value) {
        super.setMaxHeight(value);
    }

    @Override public final void applyMinWidth(int value) {
        super.setMinWidth(value);
    }

    @Override public final void applyMinHeight(int value) {
        super.setMinHeight(value);
    }

    /**
     * Delegated to ButtonHelper so that wide toggles are re-measured as squares.
     */
    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ButtonHelper.applyMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the cached caption, not the text the toggle currently shows.
     */
    @Override public final String toString() {
        return ((byte) (this.lazyFlags & 2) == 0) ? this.computeText() : this._text;
    }

    /**
     * This does nothing on an unchecked toggle. When the state does change, setChecked notifies
     * action, the listener attached in the constructor.
     */
    public final void uncheck() {
        if (this.isChecked()) this.setChecked(false);
    }

    /**
     * This does nothing if the toggle is already checked, and otherwise goes through setChecked
     * and so reaches action.
     */
    public final void check() {
        if (!this.isChecked()) this.setChecked(true);
    }
}
