/*
 * Fragment that shows a RegistrationPanel for the current instrument definition. onResume
 * registers the preference listener, then binds the panel's synth and registers the panel's
 * receiver for the pressed-keys and state-changed broadcasts. onPause undoes the same steps in
 * reverse. afterRegister runs ClearPressedAction on every KeyPanel. All panel work is skipped
 * until onCreateView has built the panel.
 */
package com.solroria.instrument.ui;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.synth.SynthBindings;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.util.prefs.PrefsChangeListener;
import com.solroria.util.prefs.PrefsListenerBinding;

/**
 * Hosts an RegistrationPanel and ties the panel's synth binding, broadcast receiver and preference
 * listener to resume and pause.
 */
public final class RegistrationFragment extends Fragment implements PrefsChangeListener {
    private RegistrationPanel registrationView = null;

    // The fragment's own onResume()/onPause() reach the superclass through these callbacks.
    @Override
    public void beforeRegister() {
        super.onResume();
    }

    @Override
    public void beforeUnregister() {
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any preference key, whatever its value, reruns afterRegister across all manual views.
        afterRegister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        FragmentActivity activity = getActivity();
        // Both this lookup and the activity above come from getActivity(), so the fragment must be
        // attached when its view is created.
        InstrumentSpec spec = InstrumentDefinitions.instance.getDefinition(getActivity()).spec;
        // The panel exists only after onCreateView. Resume and pause skip the panel work while it
        // is still null.
        registrationView = new RegistrationPanel(activity, spec, new BackAction(getActivity()));
        return registrationView;
    }

    @Override
    public void onPause() {
        PrefsListenerBinding.unregisterPrefsListener(this);
        if (registrationView != null) {
            RegistrationPanel panel = registrationView;
            // Must stay paired with registerReceiver in onResume. Android throws
            // IllegalArgumentException when unregistering a receiver that is not registered.
            panel.context.unregisterReceiver(panel.receiver);
            // The receiver is unregistered before the synth is unbound, which is the reverse of
            // the order in onResume.
            SynthBindings.unbind(panel);
        }
    }

    @Override
    public void onResume() {
        PrefsListenerBinding.registerPrefsListener(this);
        if (registrationView != null) {
            RegistrationPanel panel = registrationView;
            SynthBindings.bind(panel);
            // One receiver gets both synth broadcast actions.
            IntentFilter filter = new IntentFilter(SynthBroadcasts.instance.pressedKeysAction);
            filter.addAction(SynthBroadcasts.instance.stateChangedAction);
            // Registering here means the panel receives broadcasts only between resume and pause,
            // never while it is only constructed.
            panel.context.registerReceiver(panel.receiver, filter);
        }
    }

    @Override
    public void afterRegister() {
        // Null until onCreateView, so a preference change that arrives before the view exists does
        // nothing.
        if (registrationView != null) {
            registrationView.keyPanels.b(new ClearPressedAction());
        }
    }
}
