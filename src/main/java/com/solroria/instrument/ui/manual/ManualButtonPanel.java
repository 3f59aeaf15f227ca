package com.solroria.instrument.ui.manual;

import android.content.Context;
import android.view.View;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.instrument.ui.buttons.InstrumentToggleButton;
import com.solroria.instrument.ui.buttons.ProToggleButton;
import com.solroria.instrument.ui.buttons.StopsButton;
import com.solroria.synth.SynthServiceBinder;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.SpacerFactory;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.collection.ay;
import scala.collection.az;
import scala.e.f;
import scala.e.o;

/**
 * Row of controls for one manual, laid out in add order: preset buttons, stop toggles, an optional
 * spacer, coupler toggles, then the stops button.
 */
public final class ManualButtonPanel extends MultiTouchDispatchLinearLayout
{
    public final Context context;
    public final InstrumentSpec spec;
    public final Instrument instrument;
    private final ay activeStops;
    private final boolean hasStops;
    /**
     * Stays null until setSynth. Every listener reads this field when its event fires, so clicks
     * and toggles before then are ignored.
     */
    public SynthServiceBinder synth;
    private final ay presetButtons;
    public final ay stopToggles;
    public final ay couplerToggles;
    private final StopsButton stopsButton;
    private final boolean hasPresetsOrStops;
    private final boolean hasCouplersOrStops;

    public ManualButtonPanel(Context context, InstrumentSpec spec, Instrument instrument) {
        super(context);
        this.context = context;
        this.spec = spec;
        this.instrument = instrument;

        // activeStops = stops filter (not alwaysOn)
        this.activeStops = (ay) instrument.stops.h(new ActiveStopFilter());
        this.hasStops = activeStops.f();
        this.synth = null;

        // presetButtons = combinations map CombinationButtonFactory
        this.presetButtons = (ay) instrument.combinations.b(new CombinationButtonFactory(this), az.a.a());

        // stopToggles = activeStops map StopToggleFactory
        this.stopToggles = (ay) activeStops.b(new StopToggleFactory(this), az.a.a());

        // couplerToggles = couplers map CouplerToggleFactory
        this.couplerToggles = (ay) instrument.couplers.b(new CouplerToggleFactory(this), az.a.a());

        final StopsButton stopsButton;

        // The stops button exists only when reset is enabled, the spec's manual count is not
        // exactly 1, and at least one stop is not alwaysOn.
        if (instrument.showResetButton && spec.getManualCount() != 1 && hasStops) {
            int buttonRes = spec.getOrganButtonResource();
            boolean squareButtons = spec.squareButtons;
            boolean gothicFontXLarge = spec.gothicFontXLarge;
            ViewListeners listeners = ViewListeners.instance;
            final class OpenStopsListener extends f implements ag
            {
                @Override
                public final Object a(Object res) {
                    // Read at click time rather than at construction, so a synth attached later is
                    // picked up.
                    if (ManualButtonPanel.this.synth != null)
                        ManualButtonPanel.this.synth.stopsOff(ManualButtonPanel.this.instrument.index);
                    return (Object) o.a;
                }
            }
            View.OnClickListener clickListener = listeners.clickListener(new OpenStopsListener());
            stopsButton = new StopsButton(context, buttonRes, squareButtons, gothicFontXLarge, clickListener);
        } else {
            stopsButton = null;
        }

        this.stopsButton = stopsButton;

        // panel += each preset button view
        final class AddButtonCallback extends f implements ag
        {
            @Override
            public final Object a(Object view) {
                ManualButtonPanel.this.addView((InstrumentButton) view);
                return (Object) o.a;
            }
        }
        presetButtons.b(new AddButtonCallback());

        // panel += each stop toggle view
        final class AddToggleCallback extends f implements ag
        {
            @Override
            public final Object a(Object view) {
                ManualButtonPanel.this.addView((ProToggleButton) view);
                return (Object) o.a;
            }
        }
        stopToggles.b(new AddToggleCallback());

        // if ((presetButtons nonempty OR stopToggles nonempty) || (couplerToggles nonempty OR stopsButton != null))
        // then add spacer
        this.hasPresetsOrStops = presetButtons.f() || stopToggles.f();
        this.hasCouplersOrStops = couplerToggles.f() || (stopsButton != null);
        // At most one spacer, placed after the stop toggles and before the coupler toggles.
        boolean needsSpacer = hasPresetsOrStops || hasCouplersOrStops;
        if (needsSpacer) {
            SpacerFactory factory = SpacerFactory.instance;
            this.addView(factory.createSpacer(context));
        }

        // panel += each coupler toggle view
        final class AddCouplerCallback extends f implements ag
        {
            @Override
            public final Object a(Object view) {
                ManualButtonPanel.this.addView((InstrumentToggleButton) view);
                return (Object) o.a;
            }
        }
        couplerToggles.b(new AddCouplerCallback());

        // Added last so it sits at the end of the row, after the coupler toggles.
        if (stopsButton != null) {
            this.addView(stopsButton);
        }
    }

    /**
     * Buttons are not rebuilt. Their listeners see the new value on the next event.
     */
    public final void setSynth(SynthServiceBinder synth) {
        this.synth = synth;
    }

}
