/*
 * Contract that SynthBindings and Connection use to store a connector's service connection and
 * binder, to notify it, and to reach its Context.
 */
package com.solroria.synth;

import android.content.Context;
import android.content.ServiceConnection;

public interface SynthConnector {
    ServiceConnection getConnection();
    void setConnection(ServiceConnection c);

    void setBinder(SynthServiceBinder b);
    SynthServiceBinder getBinder();

    void updateBinder(SynthServiceBinder b);
    void handleDisconnect();

    Context getContext();
}
