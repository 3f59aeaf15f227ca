/*
 * A clickable button captioned with the displayName of the Combination it carries, laid out and
 * measured by ButtonHelper like the other sized buttons. The constructor stores its arguments,
 * then applyLayout pulls them back through the SizedButton getters, and the click listener is
 * attached last. The combination stays readable through a public final field, so code holding the
 * button can tell which combination it stands for. The caption is read once and then cached.
 */
package com.solroria.instrument.ui.buttons;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Combination;

import scala.e.o;

public final class InstrumentButton extends Button implements SizedButton {
    public final Combination combination;


    private String _label;
    private String _text;
    private final boolean typeface;

    private final Context ctx;
    private final int background;
    private final View.OnClickListener action;
    private int _horizontalPadding;
    private int _verticalMargin;
    private final boolean wide;
    private LinearLayout.LayoutParams _params;
    private int _widthCap;
    private int _heightCap;
    /**
     * Bit 1 guards _label and bit 2 guards _text. Being volatile lets the lock-free test in
     * getLabel and toString safely see a value set under the lock.
     */
    private volatile byte lazyFlags;


    /**
     * combination must not be null. applyLayout reads its displayName during construction, so a
     * null combination throws there.
     */
    public InstrumentButton(Context ctx,
                            Combination combination,
                            final int background,
                            boolean wide,
                            boolean typeface,
                            View.OnClickListener action) {
        super(ctx);

        this.ctx = ctx;
        // combination must be set before applyLayout, which calls getLabel and so reads
        // combination.displayName.
        this.combination = combination;
        this.background = background;
        this.wide = wide;
        this.typeface = typeface;
        this.action = action;

        ButtonHelper.applyLayout(this);

        // The listener is attached after layout, so nothing applyLayout does can reach action.
        this.setOnClickListener(this.action);
    }


    /**
     * displayName is read once, under the lock, with a second test so racing threads do not both
     * assign. A null displayName is cached like any other value and bit 1 is still set, so later
     * calls keep returning null rather than reading again.
     */
    private String computeLabel() {
        synchronized (this) {
            if ((byte)(this.lazyFlags & 1) == 0) {
                this._label = this.combination.displayName;
                this.lazyFlags = (byte)(this.lazyFlags | 1);
            }
            o unit = o.a;
            return _label;
        }
    }

    /**
     * The first call, from applyLayout in the constructor, fixes the caption. Later calls return
     * the cached value without locking, so changes to combination.displayName after construction
     * are not seen.
     */
    public final String getLabel() {
        return ((byte)(this.lazyFlags & 1) == 0) ? this.computeLabel() : this._label;
    }

    /**
     * Stores the label again under bit 2 purely for toString, so both return the same string.
     */
    private String computeText() {
        synchronized (this) {
            if ((byte)(this.lazyFlags & 2) == 0) {
                this._text = this.getLabel();
                this.lazyFlags = (byte)(this.lazyFlags | 2);
            }
            o unit = o.a;
            return _text;
        }
    }

    public final int getHorizontalPadding() {
        return this._horizontalPadding;
    }

    public final void setHorizontalPadding(int value) {
        this._horizontalPadding = value;
    }

    public final int getVerticalMargin() {
        return this._verticalMargin;
    }

    public final void setVerticalMargin(int value) {
        this._verticalMargin = value;
    }

    public final int getBackgroundRes() {
        return this.background;
    }

    public final boolean isWide() {
        return this.wide;
    }

    public final boolean hasTypeface() {
        return this.typeface;
    }

    public final LinearLayout.LayoutParams getParams() {
        return this._params;
    }

    public final void setParams(LinearLayout.LayoutParams value) {
        this._params = value;
    }

    public final int getWidthCap() {
        return this._widthCap;
    }

    public final void setWidthCap(int value) {
        this._widthCap = value;
    }

    public final int getHeightCap() {
        return this._heightCap;
    }

    public final void setHeightCap(int value) {
        this._heightCap = value;
    }

    public final void setMaxSize(int size) {
        ButtonHelper.applyMaxSize(this, size);
    }

    public final void setMinSize(int size) {
        ButtonHelper.applyMinSize(this, size);
    }

    /**
     * This goes straight to the platform onMeasure. applyMeasure calls it from inside onMeasure,
     * so calling onMeasure here would loop.
     */
    public final void measureBase(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void applyMaxWidth(int value) {
        super.setMaxWidth(value);
    }

    public final void applyMaxHeight(int value) {
        super.setMaxHeight(value);
    }

    public final void applyMinWidth(int value) {
        super.setMinWidth(value);
    }

    public final void applyMinHeight(int value) {
        super.setMinHeight(value);
    }

    /**
     * Delegated so that wide buttons get ButtonHelper's square second measurement.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ButtonHelper.applyMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reports the cached caption, not the text currently shown.
     */
    public final String toString() {
        return ((byte)(this.lazyFlags & 2) == 0) ? this.computeText() : this._text;
    }
}
