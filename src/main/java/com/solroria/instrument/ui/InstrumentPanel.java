/*
 * Builds the Manuals screen from an InstrumentSpec and keeps its views in step with the synth
 * service. The constructor first lays out a top bar: the switch-view button, the combination row,
 * the key-bar container, and the note and stop buttons. It then makes one ManualView per manual
 * and lets InstrumentAttacher add key bars for those not hidden. updateBinder and handleDisconnect
 * store the binder in synth and call handleIntent(null) for a full refresh. Broadcasts reach
 * handleIntent through intentReceiver, which applies single-key presses, full key resyncs or
 * toggle refreshes. toggleInstrument never leaves every manual collapsed.
 */
package com.solroria.instrument.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.AllNotesButton;
import com.solroria.instrument.ui.buttons.LabelButton;
import com.solroria.instrument.ui.buttons.SizedButton;
import com.solroria.instrument.ui.buttons.StopsButton;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.opus1.resources.ResourceIds;
import com.solroria.opus1.preferences.PreferenceFragment;
import com.solroria.synth.SynthBindings;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.synth.SynthConnector;
import com.solroria.synth.SynthServiceBinder;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.SourcedLinearLayout;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;
import com.solroria.util.ui.ViewListeners;

import scala.collection.SeqLike;
import scala.collection.ai;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.c.p;
import scala.collection.c.x;
import scala.collection.d.an;
import scala.collection.d.ao;
import scala.e.o;
import scala.f_2;
import scala.t;
import scala.z;

/**
 * The Manuals screen: one ManualView per configured manual, the key bars for the manuals that are
 * shown, and the global buttons. It also keeps the synth connection state that SynthConnector
 * sets.
 */
public final class InstrumentPanel extends MultiTouchDispatchLinearLayout implements SynthConnector, UiExecutor {
	public final Context context;
	final InstrumentSpec settings;
	/**
	 * Run when the switch-view button is clicked; what it does is up to whoever builds the panel.
	 */
	public final f_2 callback;
	
	private final LabelButton switchViewButton;
	private final ay combinationButtons;
	private final SourcedLinearLayout combinationRow;
	/**
	 * Holds the key bars of the attached manuals; InstrumentAttacher adds each bar here.
	 */
	final MultiTouchDispatchLinearLayout contentContainer;
	private final LinearLayout.LayoutParams contentParams;
	private final AllNotesButton allNotesButton;
	private final StopsButton stopsButton;
	private final SourcedLinearLayout buttonBar;
	private final LinearLayout.LayoutParams buttonParams;

	/**
	 * Holds one ManualView per manual, including hidden ones, although the hidden ones are never
	 * added to the layout.
	 */
	final ay instruments;
	// maps each manual view to its key bar
	final an keyBars;

	/**
	 * serviceConnection, handler and binder only back the SynthConnector getters and setters. The
	 * views and buttons use synth, which updateBinder and handleDisconnect set.
	 */
	private ServiceConnection serviceConnection;
	private Handler handler;
	private SynthServiceBinder binder;
	@Override
	public ServiceConnection getConnection() {
		return serviceConnection;
	}
	@Override
	public void setConnection(ServiceConnection connection) {
		this.serviceConnection = connection;
	}
	@Override
	public void setHandler(Handler h) {
		handler = h;
	}
	@Override
	public void setBinder(SynthServiceBinder b) {
		binder = b;
	}
	@Override
	public void post(f_2 task) {
		// Hands the task to UiThreads together with this panel as the view to run on.
		UiThreads.runOnMainThread(this, task);
	}
	@Override
	public SynthServiceBinder getBinder() {
		return binder;
	}
	@Override
	public Thread startThread(f_2 task) {
		return UiThreads.startBackground(task);
	}
	@Override
	public Handler getHandler() {
		return handler;
	}

    public InstrumentPanel(final Context context, final InstrumentSpec settings, f_2 callback) {
		super(context);
		this.context = context;
		this.settings = settings;
		this.callback = callback;
		// Both calls get this panel, as the SynthConnector and UiExecutor it implements, before
		// any child view exists.
		SynthBindings.bind(this);
		UiThreads.initHandler(this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(settings.getInstrumentBackgroundResource());

        // Null when showSwitchViewButton is off. Its click runs the callback given to the
        // constructor.
        switchViewButton = settings.showSwitchViewButton
					? new LabelButton(context, settings.getOrganButtonResource(), settings.squareButtons, settings.gothicFontXLarge, ResourceIds.StringKeys.Stops, ViewListeners
					.clickListener(new scala.e.f() {
						@Override
						public Object a(Object v1) {
							InstrumentPanel.this.callback.a();
							return o.a;
						}
					}))
					: null;
		
		// Makes one InstrumentButton per global combination. The scroll view gets them only when
		// showGlobalCombinations is set; otherwise it gets null.
		combinationButtons = (ay) settings.combinations.b(new InstrumentFactory(this), az.a.a());
		ay states = settings.showGlobalCombinations ? combinationButtons : null;
		combinationRow = new SourcedLinearLayout(context, states);
		combinationRow.setPadding(0, 0, 0, 0);

		contentContainer = new MultiTouchDispatchLinearLayout(context);
		// A width of 0 plus weight 1 lets the container take the space its siblings leave when the
		// parent lays it out horizontally.
		contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		contentParams.width = 0;
		contentContainer.setLayoutParams(contentParams);
				
        allNotesButton = settings.hideGlobalAllOff ? null : new AllNotesButton(context, settings.getOrganButtonResource(), settings.squareButtons, settings.gothicFontXLarge, ViewListeners.clickListener(new scala.e.f() {
			@Override
			public Object a(Object v1) {
            if (synth != null) {
				synth.allNotesOff();
			}
            return o.a;
		}
		}));

        // Built only when hideGlobalC is off and some stop is not alwaysOn; otherwise null.
        stopsButton = (settings.hideGlobalC || !settings.getStops().d(new SwitchableStopPredicate()))
                ? null
                : new StopsButton(context, settings.getOrganButtonResource(), settings.squareButtons, settings.gothicFontXLarge, ViewListeners.clickListener(new scala.e.f() {
            @Override
            public Object a(Object v1) {
                if (synth != null) {
					synth.allStopsOff();
				}
                return o.a;
            }
        }));

		// Either button can be null here when the settings hide it.
		buttonBar = new SourcedLinearLayout(context, p.b(z.a((Object[]) new SizedButton[]{ allNotesButton, stopsButton })));
		
		// Full width, content height and weight 0 keep the top bar at its natural height; the
		// manual views added later with weight 1 share the rest.
		buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		buttonParams.gravity = Gravity.CENTER_VERTICAL;

		// Order inside the top bar: switch-view button, combination row, key-bar container, then
		// the all-notes and stops buttons.
		SourcedLinearLayout splitContainer = new SourcedLinearLayout(context, (ay) ((SeqLike) ((SeqLike) ((SeqLike) az.a.a(z.a((Object[]) new LabelButton[]{ switchViewButton }))).b(combinationRow, az.a.a())).b(contentContainer, az.a.a())).b(buttonBar, az.a.a()));
		addView(splitContainer, buttonParams);
		instruments = (ay) settings.manuals.b(new scala.e.f() {
			@Override
			public Object a(Object v1) {
				Instrument inst = (Instrument) v1;
				return new ManualView(InstrumentPanel.this.context, InstrumentPanel.this.settings, inst);
			}
		}, az.a.a());
		// keyBars must exist before InstrumentAttacher runs, because the attacher stores each key
		// bar in it.
		keyBars = (an) ao.a.a(x.a);
		// keyBars and contentContainer are filled here, so both must already exist.
		instruments.b(new InstrumentAttacher(this));
		// Set only after every attacher has run, so on the first construction the attachers still
		// see the flag unset and may start views hidden.
		PreferenceFragment.setManualsCreatedAtLeastOnce(context);
		
		// Forwards every intent it receives to handleIntent.
		intentReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				handleIntent(intent);
			}
		};
		// Stays null until updateBinder runs. The click handlers and refreshKeyStates check it
		// before use.
		synth = null;
	}
	public int countVisible() {
		// Folds over the views starting from 0; three views with two expanded gives 2.
		return scala.e.p.e(instruments.a(0, new CountVisibleFolder()));
	}
	public ManualView instrumentAt(final int i) {
		// Looks the view up by instrument.index through InstrumentIdFilter, not by position in the
		// list.
		return (ManualView) instruments.e(new InstrumentIdFilter(i)).e();
	}
	public void showAll() {
		instruments.b(new MakeVisible());
	}
	public void toggleInstrument(int index) {
		ManualView view = instrumentAt(index);
		// Manuals that are not hideable are left alone, but the empty check below still runs.
		if (view.instrument.hideable) {
			view.setVisible(!view.isExpanded());
		}
		// For example, if the only expanded manual is hideable and gets collapsed, the count is 0
		// and showAll expands every manual.
		if (countVisible() == 0) {
			showAll();
		}
	}
    private void refreshKeyStates() {
		// Skipped without a synth, because SynthStateSync calls panel.synth.getHeldKeys with no
		// check of its own.
		if (synth != null) {
			instruments.b(new SynthStateSync(this));
		}
    }
	
	private void refreshToggles() {
		instruments.b(new ManualToggleRefresher());
	}
	private void setSynth(SynthServiceBinder binder) {
		// synth is set before the views and the refresh, so refreshKeyStates sees the new binder.
		// With null (a disconnect) only the toggles are refreshed.
		synth = binder;
		instruments.b(new BinderApplier(binder));
		handleIntent(null);
	}

	@Override
	public void updateBinder(SynthServiceBinder binder) {
		setSynth(binder);
	}
	@Override
	public void handleDisconnect() {
		setSynth(null);
	}

	final BroadcastReceiver intentReceiver;
	SynthServiceBinder synth;
	public void handleIntent(final Intent intent) {
		// A null intent means a full refresh: toggles always, and key states when a synth is
		// connected.
		if (intent == null) {
			refreshToggles();
			refreshKeyStates();
		} else if (SynthBroadcasts.instance.pressedKeysAction.equals(intent.getAction())) {
			if (intent != null && intent.hasExtra(SynthBroadcasts.instance.pressedKeysChannelExtra)) {
				// -1 is the default when an extra is missing.
				final int channel = intent.getIntExtra(SynthBroadcasts.instance.pressedKeysChannelExtra, -1);
				int key = intent.getIntExtra(SynthBroadcasts.instance.pressedKeysKeyExtra, -1);
				// A missing key value drops the broadcast. For example, channel 2 with key 60
				// sends an IntentHandler for key 60 to the views whose instrument.index is 2.
				if (channel == -1 || key == -1) {
					return;
				}
				((ai) instruments.h(new InstrumentIdMatcher(channel))).b(new IntentHandler(this, intent, key));
			} else {
				// A pressed-keys broadcast without a channel is treated as a full key-state
				// resync.
				refreshKeyStates();
			}
		} else if (SynthBroadcasts.instance.stateChangedAction.equals(intent.getAction())) {
			// A state change only refreshes the toggles and leaves key states as they are.
			refreshToggles();
		} else {
			// Any other action throws, with the intent passed to the exception.
			throw new t(intent);
		}
    }
}
