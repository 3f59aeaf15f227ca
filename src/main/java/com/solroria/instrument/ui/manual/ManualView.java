/*
 * Builds the view for one manual as a vertical stack: the manual's button panel if the instrument
 * enables it, then a spacer, then a keyboard. Each key press and release on the keyboard becomes a
 * note-on or note-off call on the synth binder for this instrument's index. The binder is null
 * until setSynth gives it to both this view and the button panel, so key events before that are
 * dropped. The keyboard's visibility is saved into a Bundle together with the superclass state and
 * replayed on restore. The view id comes from ManualViewIds by instrument index.
 */
package com.solroria.instrument.ui.manual;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.SpacerView;
import com.solroria.instrument.ui.keyboard.KeyListener;
import com.solroria.instrument.ui.keyboard.Keyboard;
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthServiceBinder;
import com.app.util.BundleBuilder;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;

import scala.collection.ay;
import scala.f_2;

public final class ManualView extends MultiTouchDispatchLinearLayout implements UiExecutor
{
    private Handler handler;
    public final Instrument instrument;
    private final ay visibleStops;  // stops filter (not alwaysOn)

    private final boolean hasVisibleStops;
    SynthServiceBinder synth;
    public final ManualButtonPanel buttonPanel;
    public final Keyboard keyboard;
    private final String visibilityKey;
    private final String superStateKey;

    public ManualView(Context context, InstrumentSpec spec, Instrument instrument) {
        super(context);
        this.instrument = instrument;
        UiThreads.initHandler(this);
        this.visibleStops = (ay) instrument.stops.h(new VisibleStopFilter()); // (p1: StopConfig) => !alwaysOn
        this.hasVisibleStops = visibleStops.f();
        this.synth = null;
        setOrientation(LinearLayout.VERTICAL);
        this.buttonPanel = new ManualButtonPanel(context, spec, instrument);
        // The panel is built either way, so setSynth can always pass the binder to it; only
        // whether it is added to the layout depends on this flag.
        if (instrument.showManualButtons) {
            this.addView(buttonPanel);
        }
        this.addView(new SpacerView(context));
        // Both callbacks read synth when the event happens, not at construction, so a binder set
        // later by setSynth applies to keys pressed after that.
        KeyListener keyListener = new KeyListener() {
            @Override
            public final void onKeyDown(int key, int velocity) {
                if (ManualView.this.synth != null) {
                    ManualView.this.synth.noteOn(BitFlags.instance.flagLow, instrument.index, key, velocity);
                }
            }

            @Override
            public final void onKeyUp(int key) {
                if (ManualView.this.synth != null) {
                    ManualView.this.synth.noteOff(BitFlags.instance.flagLow, instrument.index, key);
                }
            }
        };
        this.keyboard = new Keyboard(context, instrument.index, instrument.isPedal, instrument.keyMin, instrument.keyMax, keyListener);
        this.addView(keyboard);
        ManualViewIds ids = ManualViewIds.instance;
        // Index i picks the i-th of 17 ids, so an instrument index outside 0 to 16 throws
        // ArrayIndexOutOfBoundsException here.
        int manualViewId = ids.ids[instrument.index];
        this.setId(manualViewId);
        this.visibilityKey = "com.solroria.instrument.ui.manual.ManualView.visibility";
        this.superStateKey = "com.solroria.instrument.ui.manual.ManualView.superState";
    }

    @Override
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void post(f_2 task) {
        UiThreads.runOnMainThread(this, task);
    }

    @Override
    public final Thread startThread(f_2 task) {
        return UiThreads.startBackground(task);
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    /**
     * The binder also goes to the button panel, so both share one synth; passing null makes key
     * events silent again.
     */
    public final void setSynth(SynthServiceBinder synth) {
        this.synth = synth;
        buttonPanel.setSynth(synth);
    }

    /**
     * Setting both the view and the keyboard keeps them equal, which lets the saved keyboard
     * visibility stand for the whole manual.
     */
    public final void setVisible(boolean visible) {
        // The keyboard is set along with the view itself.
        int visVal = visible ? View.VISIBLE : View.GONE;
        this.setVisibility(visVal);
        int kbVis = visible ? View.VISIBLE : View.GONE;
        keyboard.setVisibility(kbVis);
    }

    /**
     * Only VISIBLE counts as expanded; GONE, and INVISIBLE if it is set elsewhere, give false.
     */
    public final boolean isExpanded() {
        int vis = this.getVisibility();
        boolean result = vis == View.VISIBLE;
        return result;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Stores the keyboard's visibility rather than this view's; setVisible keeps the two the
        // same.
        return BundleBuilder.createBundle(visibilityKey, Integer.valueOf(keyboard.getVisibility()), superStateKey, super.onSaveInstanceState());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // A missing key reads as 0, which is View.VISIBLE, so an absent key or any value other
            // than GONE shows the manual; only GONE hides it.
            switch (bundle.getInt(visibilityKey, 0)) {
                case View.GONE:
                    setVisible(false);
                    break;
                default:
                    setVisible(true);
                    break;
            }
            // The superclass state was nested under its own key when saved, so it is taken out of
            // the bundle before being handed on; a state that is not a Bundle goes to the
            // superclass unchanged.
            super.onRestoreInstanceState(bundle.getParcelable(superStateKey));
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }
}
