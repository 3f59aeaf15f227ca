/*
 * Builds one manual's registration panel at construction. It picks out the switchable stops, then
 * creates the combination, stop and coupler buttons through ButtonFactory, ToggleFactory and
 * SwitchFactory and caps each at maxSize. It then inflates registration_for_manual and places the
 * buttons into the combinations, stops and couplers containers. The factories read context and
 * settings from this layout, and the stop, coupler and stops-off listeners read synth from it when
 * they fire. synth stays null until setSynth is called, and setTextSize can resize every button
 * group later.
 */
package com.solroria.instrument.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.instrument.ui.buttons.InstrumentToggleButton;
import com.solroria.instrument.ui.buttons.ProToggleButton;
import com.solroria.instrument.ui.buttons.StopsButton;
import com.solroria.opus1.app.R;
import com.solroria.synth.SynthServiceBinder;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.ViewListeners;

import scala.collection.ay;
import scala.collection.az;
import scala.e.f;
import scala.e.o;

/**
 * One manual's registration panel: a button per combination, a toggle per stop that is not
 * alwaysOn and one per coupler. A stops button is added when the conditions in the constructor
 * allow it.
 */
public final class ManualRegistrationLayout extends MultiTouchDispatchLinearLayout {
    public final Context context;

    public final InstrumentSpec settings;

    public final Instrument instrument;

    /**
     * Upper size limit passed to setMaxSize on every button built in the constructor, including
     * the stops button when it exists.
     */
    public final int maxSize;

    private final ay switchableStops;

    private final boolean hasSwitchableStops;

    private final StopsButton stopsButton;

    private final LayoutInflater inflater;

    private final TextView displayNameView;

    final ViewGroup stopsLayout;

    /**
     * These three containers are found in the inflated layout and filled once in the constructor.
     * Nothing shown adds or removes buttons afterwards.
     */
    final TimesFirstChildLayout combinationsLayout;

    private final TimesFirstChildLayout stopsButtonLayout;

    final ViewGroup couplersLayout;

    private final ay pushButtons;

    final ay toggleButtons;

    final ay switchButtons;

    /**
     * Null until setSynth is called. The stop, coupler and stops-off listeners check it for null
     * each time they fire, so changes made before a binder is set send nothing.
     */
    SynthServiceBinder synth = null;

    public ManualRegistrationLayout(final Context context, final InstrumentSpec settings, final Instrument instrument, final int maxSize) {
        super(context);

        // These four fields are assigned before any factory runs, because the factories read
        // context and settings back through this layout.
        this.context = context;
        this.settings = settings;
        this.instrument = instrument;
        this.maxSize = maxSize;

        // Only the stops that are not alwaysOn become stop toggles, and only whether there are any
        // decides the stops button.
        switchableStops = (ay)instrument.stops.h(new SwitchableStopFilter());
        hasSwitchableStops = switchableStops.f();

        pushButtons = (ay)instrument.combinations.b(new ButtonFactory(this), az.a.a());
        pushButtons.b(new f() {
            @Override
            public Object a(Object button) {
                ((InstrumentButton)button).setMaxSize(maxSize);
                return o.a;
            }
        });

        toggleButtons = (ay)switchableStops.b(new ToggleFactory(this), az.a.a());
        toggleButtons.b(new f() {
            @Override
            public Object a(Object button) {
                ((ProToggleButton)button).setMaxSize(maxSize);
                return o.a;
            }
        });

        switchButtons = (ay)instrument.couplers.b(new SwitchFactory(this), az.a.a());
        switchButtons.b(new f() {
            @Override
            public Object a(Object button) {
                ((InstrumentToggleButton)button).setMaxSize(maxSize);
                return o.a;
            }
        });

        // With a single manual, or with hasSwitchableStops false, there is no stops button.
        // Every later use of stopsButton checks for null.
        if (settings.getManualCount() == 1 || !hasSwitchableStops) {
            stopsButton = null;
        }
        else {
            // The listener reads synth when it is clicked, not when it is built, so a binder set
            // later through setSynth still receives the stopsOff call for this manual's
            // instrument.index.
            final View.OnClickListener clickListener = ViewListeners.instance.clickListener(new f() {
                @Override
                public Object a(Object view) {
                    if (ManualRegistrationLayout.this.synth != null) {
                        ManualRegistrationLayout.this.synth.stopsOff(ManualRegistrationLayout.this.instrument.index);
                    }
                    return o.a;
                }
            });
            stopsButton = new StopsButton(
                context,
                settings.getRegistrationButtonResource(),
                settings.squareButtons,
                settings.gothicFontXLarge,
                clickListener
            );
        }
        // The stops button is capped like the other buttons, but only when the branch above
        // created it.
        if (stopsButton != null) stopsButton.setMaxSize(maxSize);

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view. The
        // findViewById lookups below only work after this call.
        inflater.inflate(R.layout.registration_for_manual, this);
        displayNameView = (TextView)findViewById(R.id.displayName);
        displayNameView.setVisibility(View.GONE);

        combinationsLayout = (TimesFirstChildLayout)findViewById(R.id.combinations);
        stopsLayout = (ViewGroup)findViewById(R.id.stops);
        couplersLayout = (ViewGroup)findViewById(R.id.couplers);
        stopsButtonLayout = (TimesFirstChildLayout)findViewById(R.id.c);

        // The times value is the manual count for combinations. For the stops button layout it is
        // 0 or 1, matching whether a stops button exists.
        combinationsLayout.setTimes(settings.getManualCount());
        stopsButtonLayout.setTimes(stopsButton == null ? 0 : 1);

        // All buttons are built before inflation but are added only here, once their containers
        // exist. An Android view can have only one parent, so adding these buttons to any other
        // container would throw.
        pushButtons.b(new f() {
            @Override
            public Object a(Object b) {
                combinationsLayout.addView((InstrumentButton)b);
                return o.a;
            }
        });
        toggleButtons.b(new f() {
            @Override
            public Object a(Object b) {
                stopsLayout.addView((ProToggleButton)b);
                return o.a;
            }
        });
        switchButtons.b(new f() {
            @Override
            public Object a(Object b) {
                couplersLayout.addView((InstrumentToggleButton)b);
                return o.a;
            }
        });

        // When no stops button exists, stopsButtonLayout stays empty and its times value was set
        // to 0 above.
        if (stopsButton != null) {
            stopsButtonLayout.addView(stopsButton);
        }
    }

    /**
     * Can be called at any time after construction. Listeners read synth when they fire, so
     * existing buttons use the new binder without being rebuilt, and passing null stops all
     * sending again.
     */
    public void setSynth(SynthServiceBinder synth) {
        this.synth = synth;
    }

    /**
     * Applies the size to every button group, and to the stops button only when it exists.
     */
    public void setTextSize(float size) {
        // Each group needs its own sizer, because each sizer casts to a different button class.
        // Passing the wrong sizer to a group would throw ClassCastException.
        pushButtons.b(new ButtonTextSizer(size));
        toggleButtons.b(new ToggleTextSizer(size));
        switchButtons.b(new SwitchTextSizer(size));

        if (stopsButton != null) stopsButton.setTextSize(size);
    }
}
