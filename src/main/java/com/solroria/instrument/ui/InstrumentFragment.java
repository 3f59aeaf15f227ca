/*
 * Shows an instrument panel and ties its synth binding, broadcast receiver and preference listener
 * to the fragment's pause and resume. onCreateView builds the panel from the current instrument
 * spec, with a callback that swaps in the activity's instrumentUi fragment. onResume binds the
 * panel and registers the listener and a receiver for two synth actions, and onPause undoes each
 * step. Any preference change reapplies keyboard preferences through afterRegister.
 */
package com.solroria.instrument.ui;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.opus1.MainActivity;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.synth.SynthBindings;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.util.prefs.PrefsChangeListener;
import com.solroria.util.prefs.PrefsListenerBinding;

import scala.ag;
import scala.e.d;
import scala.e.o;

public final class InstrumentFragment extends Fragment
implements PrefsChangeListener {
private InstrumentPanel instrumentView = null;    

	// PrefsChangeListener
	
	@Override
    public final void beforeRegister() { super.onResume(); }
	
	@Override
    public final void beforeUnregister() { super.onPause(); }
    
    /**
     * The key is ignored, so every change reapplies all keyboard preferences.
     */
    @Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences,
    	final String key) { afterRegister(); }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // Handed to the panel as its callback; b() only delegates to a().
        final class ReplaceFragmentAction extends d implements ag {
            public ReplaceFragmentAction() { super(); }

            @Override
            public final void a() {
                MainActivity myActivity = ((MainActivity)getActivity());
                FragmentTransaction transaction =
                                myActivity.getSupportFragmentManager().beginTransaction();
                // The first pair animates the swap, and the second pair is used when Back reverses
                // it.
                transaction.setCustomAnimations(
                                ResourceIds.Anim.cards_to_front,
                                ResourceIds.Anim.slide_out_left,
                                ResourceIds.Anim.slide_in_left,
                                ResourceIds.Anim.cards_to_back);
                transaction.replace(ResourceIds.Ids.instrument_fragment,
                    myActivity.instrumentUi);
			    // Recording the swap lets Back pop it and bring this fragment back.
			    transaction.addToBackStack(null);
			    transaction.commit();
            }

            @Override
            public final Object b() {
                a(); return o.a;
            }
        }
        
        instrumentView = new InstrumentPanel(getActivity(),
            InstrumentDefinitions.instance.getDefinition(getActivity()).spec,
            new ReplaceFragmentAction());
        return instrumentView;    
    }

    @Override
    public final void onPause() {
    	PrefsListenerBinding.unregisterPrefsListener(this);
    	// The panel exists only after onCreateView, so a pause before then skips the receiver and
    	// synth teardown.
    	if (instrumentView != null) {
    		InstrumentPanel panel = instrumentView;
    		panel.context.unregisterReceiver(panel.intentReceiver);
    		SynthBindings.unbind(panel);
    	}
    }

    @Override
    public final void onResume() {
    	PrefsListenerBinding.registerPrefsListener(this);
    	if (instrumentView != null) {
    		InstrumentPanel panel = instrumentView;
    		// The panel is bound before the receiver is registered, which reverses the order that
    		// onPause tears them down in.
    		SynthBindings.bind(panel);
    		// The receiver gets both synth broadcast actions (pressed keys, state).
    		IntentFilter filter =
    				new IntentFilter(SynthBroadcasts.instance.pressedKeysAction);
    		filter.addAction(SynthBroadcasts.instance.stateChangedAction);
    		panel.context.registerReceiver(panel.intentReceiver, filter);
    	}
    }
    

	@Override
	public final void afterRegister() {
    	// Changes that arrive while the panel is null are dropped.
    	if (instrumentView != null) {
    		instrumentView.instruments.b(
        		new KeyboardPreferencesApplier());
    	}
	}
}
