/*
 * Relays Android service-connection callbacks to a SynthConnector. On connect it casts the IBinder
 * to SynthServiceBinder, stores it, and passes the stored binder back through updateBinder; on
 * disconnect it calls handleDisconnect.
 */
package com.solroria.synth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class Connection implements ServiceConnection {

    private final SynthConnector connector;

    public Connection(SynthConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast throws ClassCastException if the service hands out a binder that does not
        // implement SynthServiceBinder.
        connector.setBinder((SynthServiceBinder) service);
        connector.updateBinder(connector.getBinder());
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        connector.handleDisconnect();
    }
}
