/*
 * Registration screen that binds to the synth service and mirrors its state. The constructor
 * builds every row from the InstrumentSpec. updateBinder and handleDisconnect both go through
 * setSynth, which passes the binder to every ManualRegistrationLayout. Synth broadcasts reach
 * handleIntent through receiver, which refreshes toggles, all pressed keys or one key, and view
 * changes are posted to the main thread via UiThreads. keysPerRow, computed once from the screen
 * width, caps every button's size, and onLayout derives one shared text size from the
 * all-notes-off button's width.
 */
package com.solroria.instrument.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.instrument.ui.buttons.LabelButton;
import com.solroria.instrument.ui.buttons.AllNotesButton;
import com.solroria.instrument.ui.buttons.SizedButton;
import com.solroria.instrument.ui.buttons.StopsButton;
import com.solroria.instrument.ui.buttons.TypefaceHolder;
import com.solroria.instrument.ui.keyboardpanel.KeyPanel;
import com.solroria.opus1.resources.ResourceIds;
import com.solroria.synth.SynthBindings;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.synth.SynthConnector;
import com.solroria.synth.SynthServiceBinder;
import com.app.util.ScreenUtils;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.SourcedLinearLayout;
import com.solroria.util.ui.SpacerFactory;
import com.solroria.util.ui.TextMeasure;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.al;
import scala.collection.SeqLike;
import scala.collection.ai;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.bk;
import scala.collection.c.p;
import scala.e.o;
import scala.f_2;
import scala.t;
import scala.z;

/**
 * The Registration screen, stacked vertically: a row with the optional switch-view button and one
 * KeyPanel per manual, then a row with the combination buttons, a spacer and the all-notes-off and
 * stops-off buttons, then one separator and one ManualRegistrationLayout per manual. Every key and
 * button handler does nothing while synth is null.
 */
public final class RegistrationPanel extends MultiTouchDispatchLinearLayout implements SynthConnector, UiExecutor {
    /**
     * Stored and returned only through the SynthConnector methods; no other code here reads it.
     */
    private ServiceConnection serviceConnection;
    public final Context context;
    /**
     * Set through setBinder; the handlers in this panel use synth instead, which only setSynth
     * changes.
     */
    private SynthServiceBinder binder;
    final InstrumentSpec settings;
    public final f_2 callback;
    /**
     * Maximum size given to every button and registration layout. It is the screen width divided
     * by the number of global combinations plus manuals plus stops.
     */
    final int keysPerRow;
    final MultiTouchDispatchLinearLayout keyContainer;
    /**
     * One KeyPanel per manual, in manual order. KeyViewFactory creates them and adds each one to
     * keyContainer.
     */
    final ay keyPanels;
    private final ay combinationButtons;
    private final SourcedLinearLayout combinationRow;
    private final AllNotesButton allNotesButton;
    private final LinearLayout.LayoutParams containerParams;
    /**
     * One ManualRegistrationLayout per manual; setSynth, refreshToggles and setTextSize each walk
     * this list.
     */
    private final ay registrationLayouts;
    /**
     * Passes every received broadcast to handleIntent; RegistrationFragment registers it on resume
     * and unregisters it on pause.
     */
    final BroadcastReceiver receiver;
    private Handler handler;
    /**
     * Read at event time by the key handlers and click actions rather than captured when they are
     * created, so they always use the current binder.
     */
    SynthServiceBinder synth;
    private final SourcedLinearLayout buttonRow;
    /**
     * Null when every stop is alwaysOn; setTextSize and the button row both allow for that.
     */
    private final StopsButton stopsButton;
    /**
     * Null when showSwitchViewButton is off; the key row then starts with a null entry before
     * keyContainer.
     */
    private final LabelButton switchViewButton;
    private final LinearLayout.LayoutParams buttonParams;
    private final LinearLayout.LayoutParams keyParams;

    @Override
    public final ServiceConnection getConnection() {
        return this.serviceConnection;
    }

    @Override
    public final void handleDisconnect() {
        // A disconnect reuses setSynth with null, so the layouts lose their synth and the refresh
        // pass that follows finds no synth and changes no toggles or keys.
        this.setSynth(null);
    }

    /**
     * Pushes the binder (null on disconnect) to every registration layout. It then replays a null
     * intent so toggle states and pressed keys are re-read from the new synth.
     */
    private void setSynth(SynthServiceBinder synthServiceBinder) {
        // synth is set before the layouts and the refresh, because refreshKeyStates reads
        // this.synth and LayoutToggleRefresher reads each layout's synth.
        this.synth = synthServiceBinder;
        this.registrationLayouts.b(new SynthSetter(synthServiceBinder));
        this.handleIntent(null);
    }

    @Override
    public final void setConnection(ServiceConnection serviceConnection) {
        this.serviceConnection = serviceConnection;
    }

    @Override
    public final SynthServiceBinder getBinder() {
        return this.binder;
    }

    /**
     * A null intent means "resync everything". A pressed-keys intent updates one key, or all keys
     * when it has no channel extra. A state-changed intent only resets registration states. Any
     * other action throws.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            this.refreshToggles();
            this.refreshKeyStates();
        } else {
            String pressedKeysAction = SynthBroadcasts.instance.pressedKeysAction;
            String action = intent.getAction();
            // Null-safe string equality, so a null action matches a null configured action.
            if (pressedKeysAction == null ? action == null : pressedKeysAction.equals(action)) {
                if (intent != null && intent.hasExtra(SynthBroadcasts.instance.pressedKeysChannelExtra)) {
                    // Example: channel 0 with key 60 sends key 60 only to the KeyPanel whose
                    // config.index is 0; a channel that no panel has as its index reaches no
                    // panel.
                    int channel = intent.getIntExtra(SynthBroadcasts.instance.pressedKeysChannelExtra, -1);
                    int key = intent.getIntExtra(SynthBroadcasts.instance.pressedKeysKeyExtra, -1);
                    // -1 is the default for a missing extra; both channel and key must be present,
                    // or the intent is dropped.
                    if (channel != -1 && key != -1) {
                        ((ai) this.keyPanels.h(new KeyPanelMatcher(channel))).b(new KeyPanelIntentHandler(this, intent, key));
                    }
                } else {
                    // A pressed-keys broadcast without a channel extra re-reads the held keys of
                    // every manual from the synth.
                    this.refreshKeyStates();
                }
            } else {
                String stateChangedAction = SynthBroadcasts.instance.stateChangedAction;
                String otherAction = intent.getAction();
                // Inverse of the null-safe equality above: throw unless the action is
                // stateChangedAction.
                if (stateChangedAction == null ? otherAction != null : !stateChangedAction.equals(otherAction)) {
                    // Any action other than pressed-keys or state-changed ends here, and the
                    // exception is built with the intent itself. The receiver does not catch it.
                    throw new t(intent);
                }
                // A state-changed broadcast only resyncs the stop and coupler toggles; held keys
                // stay as they are.
                this.refreshToggles();
            }
        }
    }

    /**
     * Does nothing without a synth. Otherwise, for each KeyPanel it reads that manual's key states
     * from the synth and posts them to the main thread.
     */
    private void refreshKeyStates() {
        if (this.synth != null) {
            final class KeyStateRefresher extends scala.e.f implements ag {
                @Override
                public final Object a(Object view) {
                    KeyPanel keyPanel = (KeyPanel) view;
                    // The states must not be null (null throws). Their a() value is used as a
                    // per-key long[] array.
                    al keyStates = RegistrationPanel.this.synth.getHeldKeys(keyPanel.config.index);
                    if (keyStates == null) {
                        throw new t(keyStates);
                    }
                    // The array is passed to KeyStateApplier as it is; this method reads none of
                    // its entries.
                    long[] pressed = (long[]) keyStates.a();
                    // View updates are posted to the main thread, because this can run from a
                    // broadcast.
                    UiThreads.runOnMainThread(RegistrationPanel.this, new KeyStateApplier(pressed, keyPanel));
                    return o.a;
                }
            }
            // Each KeyPanel asks the synth for its own manual by config.index, so one call reads
            // every manual once.
            this.keyPanels.b(new KeyStateRefresher());
        }
    }

    @Override
    public final void setBinder(SynthServiceBinder synthServiceBinder) {
        // Kept separately from synth; setting it here does not update the layouts or refresh
        // anything.
        this.binder = synthServiceBinder;
    }

    @Override
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    private void refreshToggles() {
        // Every layout is visited, and LayoutToggleRefresher itself skips the layouts that have no
        // synth.
        this.registrationLayouts.b(new LayoutToggleRefresher());
    }

    /**
     * The null checks match the two buttons that are created only under settings flags.
     */
    public final void setTextSize(float size) {
        if (this.switchViewButton != null) {
            this.switchViewButton.setTextSize(size);
        }
        // Combination buttons get the size through CombinationTextSizeSetter and registration
        // layouts get it through TextSizeSetter, so the whole screen shares one text size.
        this.combinationButtons.b(new CombinationTextSizeSetter(size));
        // allNotesButton is always created in the constructor, so unlike the two optional buttons
        // it needs no null check.
        this.allNotesButton.setTextSize(size);
        if (this.stopsButton != null) {
            this.stopsButton.setTextSize(size);
        }
        this.registrationLayouts.b(new TextSizeSetter(size));
    }

    /**
     * Recomputes one shared text size on every layout pass, from the all-notes-off button's
     * current width.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Read after super.onLayout, so the width comes from this layout pass; every button shares
        // the result, because allNotesButton is capped by the same keysPerRow.
        int width = this.allNotesButton.getWidth();
        // Label set: coupler display names plus stop display names, each split into lines so every
        // line is measured on its own.
        ay labels = (ay) ((bk) ((bk) this.settings.getCouplers().b(new CouplerLabelSelector(), az.a.a()))
                .a((scala.collection.z) this.settings.getStops().b(new StopLabelSelector(), az.a.a()), az.a.a())).c(new LineSplitter(), az.a.a());
        // The gothic typeface is used only when the setting is on and the screen is extra large;
        // otherwise null.
        Typeface typeface = this.settings.gothicFontXLarge && ScreenUtils.isXLargeScreen(this.context) ? TypefaceHolder.instance.getTypeface(this.context) : null;
        // Text size that lets a label fit into 80% of the button width
        final class TextWidthMeasurer extends scala.e.f implements ag {
            private final int buttonWidth;
            private final Typeface labelTypeface;

            TextWidthMeasurer(int buttonWidth, Typeface labelTypeface) {
                this.buttonWidth = buttonWidth;
                this.labelTypeface = labelTypeface;
            }

            @Override
            public final Object a(Object text) {
                // Each call measures one line of a label, so a label split over two lines is sized
                // by its lines and never as one long string.
                String label = (String) text;
                TextMeasure measure = TextMeasure.instance;
                // Example: a 200 px button gives a 160 px target width per line.
                return measure.textSizeToFit(RegistrationPanel.this.context, labelTypeface, label, buttonWidth * 0.8F);
            }
        }
        // The per-line sizes are folded with FloatPairCombiner, starting from 1000.0F; the result
        // goes to every button and layout.
        this.setTextSize(scala.e.p.g(((ay) labels.b(new TextWidthMeasurer(width, typeface), az.a.a())).b(Float.valueOf(1000.0F), new FloatPairCombiner())));
    }

    @Override
    public final void post(f_2 f) {
        // Runs f on the main thread with this panel as executor, the same helper that
        // KeyPanelIntentHandler and refreshKeyStates use directly.
        UiThreads.runOnMainThread(this, f);
    }

    @Override
    public final Thread startThread(f_2 f) {
        // Background work goes through UiThreads.startBackground, and the thread it gives is
        // returned to the caller.
        return UiThreads.startBackground(f);
    }

    /**
     * Builds the screen in a fixed order: the key row, the bottom button row, then a separator and
     * a layout for each manual. Each addView appends, so this order is the top-to-bottom order on
     * screen.
     */
    public RegistrationPanel(Context context, InstrumentSpec instrumentSpec, f_2 callback) {
        super(context);
        this.context = context;
        this.settings = instrumentSpec;
        this.callback = callback;
        // Binding starts while the panel is constructed, and RegistrationFragment binds the panel
        // again on every resume.
        SynthBindings.bind(this);
        UiThreads.initHandler(this);
        // The rows stack top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
        // With no instrumentBackgroundResource the id is 0, so the panel gets no background
        // drawable.
        this.setBackgroundResource(instrumentSpec.getInstrumentBackgroundResource());
        int screenWidth = ScreenUtils.getScreenSize(context).x;
        // getStopCount counts the stops of all manuals, while getCombinationCount counts only the
        // global combinations; both go into the divisor for keysPerRow.
        int manualsAndStops = instrumentSpec.getManualCount() + instrumentSpec.getStopCount();
        // Example: 1280 px, 10 combinations + 2 manuals + 4 stops = 16, so keysPerRow = 80. A zero
        // sum makes this integer division throw.
        this.keysPerRow = screenWidth / (instrumentSpec.getCombinationCount() + manualsAndStops);
        LabelButton labelButton;
        // The switch-view button is built only with showSwitchViewButton on. Its click runs
        // callback, which RegistrationFragment supplies as a BackAction.
        if (instrumentSpec.showSwitchViewButton) {
            int buttonResource = instrumentSpec.getRegistrationButtonResource();
            boolean squareButtons = instrumentSpec.squareButtons;
            boolean gothicFont = instrumentSpec.gothicFontXLarge;
            int label = ResourceIds.StringKeys.Manuals;
            ViewListeners listeners = ViewListeners.instance;
            final class SwitchViewClick extends scala.e.f implements ag {
                @Override
                public final Object a(Object view) {
                    RegistrationPanel.this.callback.a();
                    return o.a;
                }
            }
            View.OnClickListener listener = listeners.clickListener(new SwitchViewClick());
            labelButton = new LabelButton(context, buttonResource, squareButtons, gothicFont, label, listener);
        } else {
            labelButton = null;
        }
        this.switchViewButton = labelButton;
        if (this.switchViewButton != null) {
            this.switchViewButton.setMaxSize(this.keysPerRow);
        }
        this.keyContainer = new MultiTouchDispatchLinearLayout(context);
        // Width 0 with weight 1 lets the container take the leftover row width.
        this.containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        this.containerParams.width = 0;
        this.keyContainer.setLayoutParams(this.containerParams);
        // KeyViewFactory adds each KeyPanel to keyContainer, so keyContainer must exist first.
        this.keyPanels = (ay) instrumentSpec.manuals.b(new KeyViewFactory(this), az.a.a());
        this.keyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // Centres the key row vertically within its share of the panel's height.
        this.keyParams.gravity = Gravity.CENTER_VERTICAL;
        az seqModule = az.a;
        z scalaModule = z.a;
        // The key row holds switchViewButton, which may be null, followed by keyContainer.
        ay keyRowViews = (ay) ((SeqLike) seqModule.a(scalaModule.a((Object[]) new LabelButton[]{this.switchViewButton}))).b(this.keyContainer, az.a.a());
        this.addView(new SourcedLinearLayout(context, keyRowViews), this.keyParams);
        // One InstrumentButton per configured combination, each capped at keysPerRow.
        this.combinationButtons = (ay) instrumentSpec.combinations.b(new RegistrationPanelButtonFactory(this), az.a.a());
        final class MaxSizeSetter extends scala.e.f implements ag {
            @Override
            public final Object a(Object button) {
                ((InstrumentButton) button).setMaxSize(RegistrationPanel.this.keysPerRow);
                return o.a;
            }
        }
        // Every combination button is capped at keysPerRow before combinationRow wraps the
        // buttons.
        this.combinationButtons.b(new MaxSizeSetter());
        this.combinationRow = new SourcedLinearLayout(context, this.combinationButtons);
        this.combinationRow.setPadding(0, 0, 0, 0);
        int buttonResource = instrumentSpec.getRegistrationButtonResource();
        boolean squareButtons = instrumentSpec.squareButtons;
        boolean gothicFont = instrumentSpec.gothicFontXLarge;
        ViewListeners listeners = ViewListeners.instance;
        final class AllNotesOffClick extends scala.e.f implements ag {
            @Override
            public final Object a(Object view) {
                if (RegistrationPanel.this.synth != null) {
                    RegistrationPanel.this.synth.allNotesOff();
                }
                return o.a;
            }
        }
        View.OnClickListener listener = listeners.clickListener(new AllNotesOffClick());
        this.allNotesButton = new AllNotesButton(context, buttonResource, squareButtons, gothicFont, listener);
        // The all-notes-off button gets the same cap as the other buttons; its width later sets
        // the text size in onLayout.
        this.allNotesButton.setMaxSize(this.keysPerRow);
        StopsButton stopsButton;
        // A stops button exists only when some stop is not alwaysOn. Otherwise the field stays
        // null.
        if (instrumentSpec.getStops().d(new SwitchableStopCheck())) {
            // The stops-off button uses the same drawable, shape and font settings as the
            // registration buttons.
            int stopsButtonResource = instrumentSpec.getRegistrationButtonResource();
            boolean stopsSquareButtons = instrumentSpec.squareButtons;
            boolean stopsGothicFont = instrumentSpec.gothicFontXLarge;
            ViewListeners stopsListeners = ViewListeners.instance;
            final class StopsClick extends scala.e.f implements ag {
                @Override
                public final Object a(Object view) {
                    if (RegistrationPanel.this.synth != null) {
                        RegistrationPanel.this.synth.allStopsOff();
                    }
                    return o.a;
                }
            }
            View.OnClickListener stopsListener = stopsListeners.clickListener(new StopsClick());
            stopsButton = new StopsButton(context, stopsButtonResource, stopsSquareButtons, stopsGothicFont, stopsListener);
        } else {
            stopsButton = null;
        }
        this.stopsButton = stopsButton;
        if (this.stopsButton != null) {
            this.stopsButton.setMaxSize(this.keysPerRow);
        }
        p listModule = p.a;
        // allNotesButton and the possibly null stops button share one row.
        scala.collection.c.o buttons = listModule.b(scalaModule.a((Object[]) new SizedButton[]{this.allNotesButton, this.stopsButton}));
        this.buttonRow = new SourcedLinearLayout(context, buttons);
        this.buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // Centres the bottom row vertically, the same way keyParams does for the key row.
        this.buttonParams.gravity = Gravity.CENTER_VERTICAL;
        SeqLike registrationViews = (SeqLike) seqModule.a(scalaModule.a((Object[]) new SourcedLinearLayout[]{this.combinationRow}));
        SpacerFactory spacers = SpacerFactory.instance;
        // Bottom row order: combination buttons, spacer, then the all-notes-off and stops-off row.
        ay bottomRowViews = (ay) ((SeqLike) registrationViews.b(spacers.createSpacer(context), az.a.a())).b(this.buttonRow, az.a.a());
        // Added after the key row, so the combinations and the all-notes-off and stops-off buttons
        // sit in the second row.
        this.addView(new SourcedLinearLayout(context, bottomRowViews), this.buttonParams);
        final class RegistrationLayoutFactory extends scala.e.f implements ag {
            @Override
            public final Object a(Object manual) {
                Instrument instrument = (Instrument) manual;
                // Every layout gets the same keysPerRow cap as the buttons in the rows above, so
                // all sizes on the screen share one scale.
                return new ManualRegistrationLayout(RegistrationPanel.this.context, RegistrationPanel.this.settings, instrument, RegistrationPanel.this.keysPerRow);
            }
        }
        // One registration layout per manual, in manual order.
        this.registrationLayouts = (ay) instrumentSpec.manuals.b(new RegistrationLayoutFactory(), az.a.a());
        final class RegistrationLayoutAdder extends scala.e.f implements ag {
            @Override
            public final Object a(Object view) {
                ManualRegistrationLayout layout = (ManualRegistrationLayout) view;
                // Each registration layout is added after a separator, below the two rows above.
                RegistrationPanel.this.addView(new SpacerView(RegistrationPanel.this.context));
                RegistrationPanel.this.addView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
                return o.a;
            }
        }
        // Runs only after registrationLayouts is assigned, so each layout is added after the two
        // rows already on the panel.
        this.registrationLayouts.b(new RegistrationLayoutAdder());
        // Created last, after every row exists, so a broadcast handled later never finds a missing
        // view.
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                RegistrationPanel.this.handleIntent(intent);
            }
        };
        // No synth until updateBinder; every handler checks for null before use.
        this.synth = null;
    }

    @Override
    public final void updateBinder(SynthServiceBinder synthServiceBinder) {
        // A new binder replaces synth in the panel and in every layout, then a null intent resyncs
        // all toggles and held keys.
        this.setSynth(synthServiceBinder);
    }
}
