/*
 * A toggle button for a stop, captioned with the StopConfig's displayName and styled by
 * ButtonHelper and ToggleLabels. Check changes pass through a wrapping listener. When a stop
 * marked proOnly is checked and AppConfig reports the free version, the wrapper reverts the check
 * and shows a GoProDialog instead of notifying the caller's listener. Every other change is
 * forwarded to that listener unchanged. The caption is cached once behind bit flags.
 */
package com.solroria.instrument.ui.buttons;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solroria.instrument.config.StopConfig;
import com.solroria.opus1.ExtraKeys;
import com.solroria.opus1.GoProDialog;
import com.solroria.opus1.resources.ResourceIds;
import com.app.util.AppConfig;
import com.app.util.BundleBuilder;

import scala.e.o;

public final class ProToggleButton extends ToggleButton implements SizedToggle {
    public final StopConfig settings;


    private String _label;
    private String _text;
    private final boolean typeface;

    /**
     * Package-private rather than private, and read by the anonymous listener. It must be a
     * FragmentActivity, because the listener casts it to show the dialog.
     */
    final Context ctx;
    private final int background;
    /**
     * The caller's listener. It receives every change except a check that is rejected.
     */
    final CompoundButton.OnCheckedChangeListener action;
    private int _horizontalPadding;
    private int _verticalMargin;
    private final boolean wide;
    private LinearLayout.LayoutParams _params;
    private int _widthCap;
    private int _heightCap;
    /**
     * Bit 1 guards _label and bit 2 guards _text. It is volatile so the unlocked reads see a
     * string set under the lock.
     */
    private volatile byte lazyFlags;

    public ProToggleButton(Context ctx,
                           StopConfig settings,
                           int background,
                           boolean wide,
                           boolean typeface,
                           CompoundButton.OnCheckedChangeListener action) {

        super(ctx);

        this.ctx = ctx;
        // settings must be non-null before applyLayout, which reads settings.displayName through
        // getLabel.
        this.settings = settings;
        this.background = background;
        this.wide = wide;
        this.typeface = typeface;
        this.action = action;

        ButtonHelper.applyLayout(this);
        // This runs after applyLayout and before the wrapping listener exists, so nothing it does
        // reaches action.
        ToggleLabels.applyLabels(this);

        // Pro-only stops cannot be switched on in the free version; offer the upgrade instead.
        this.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: on the free version, checking a proOnly stop reverts the toggle and
                // opens the dialog. The same stop checked on the pro version, any stop that is not
                // proOnly, and any uncheck all reach action.
                if (isChecked && settings.proOnly && !AppConfig.isProVersion()) {
                    setChecked(false);
                    GoProDialog f = new GoProDialog();
                    // The dialog receives its message as a bundle argument, pairing the message
                    // key with the StopInProVersionOnly string id.
                    f.setArguments(BundleBuilder.createBundle(new Object[]{
                            ExtraKeys.getMessageKey(),
                            ResourceIds.StringKeys.StopInProVersionOnly}));
                    // The fragment manager comes from ctx. Showing the dialog needs ctx to be a
                    // FragmentActivity, otherwise the cast throws ClassCastException here.
                    f.show(((android.support.v4.app.FragmentActivity)ctx).getSupportFragmentManager(), "GoProDialog");
                } else {
                    action.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * The lock and second flag test make concurrent first calls assign once. A null displayName is
     * cached with bit 1 set, like any other value.
     */
    private String computeLabel() {
        synchronized (this) {
            if ((byte)(this.lazyFlags & 1) == 0) {
                this._label = this.settings.displayName;
                this.lazyFlags = (byte)(this.lazyFlags | 1);
            }
            o unit = o.a;
            return _label;
        }
    }

    /**
     * The first call comes from applyLayout during construction. Every later call returns the
     * cached string, so changes to settings.displayName afterwards are not shown.
     */
    public final String getLabel() {
        return ((byte)(this.lazyFlags & 1) == 0) ? this.computeLabel() : this._label;
    }

    /**
     * Caches the label under bit 2 so toString returns the same string.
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
     * This calls the platform onMeasure directly. applyMeasure calls it from this class's
     * onMeasure, so routing it back would loop.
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
     * Measurement goes through ButtonHelper so wide toggles end up square.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ButtonHelper.applyMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reports the cached caption, not the current toggle text.
     */
    public final String toString() {
        return ((byte)(this.lazyFlags & 2) == 0) ? this.computeText() : this._text;
    }

    /**
     * Changes the state only if the toggle is checked, and the change then passes through the
     * wrapping listener to action.
     */
    public final void uncheck() {
        if (this.isChecked()) this.setChecked(false);
    }

    /**
     * Example: on the free version, calling this for a proOnly stop passes through the wrapper, so
     * the toggle is reverted to unchecked and the dialog is shown.
     */
    public final void check() {
        if (!this.isChecked()) this.setChecked(true);
    }
}
