/*
 * Static helpers that bind a SynthConnector to SynthService and release it again. The connector's
 * connection field records whether a bind was issued, and the binder arrives later through
 * Connection.
 */
package com.solroria.synth;

import android.content.Context;
import android.content.Intent;

import com.app.util.Log;

import scala.collection.d.be;

public abstract class SynthBindings {

    public static void clearBinding(SynthConnector connector) {
        connector.setConnection(null);
        connector.setBinder(null);
    }

    public static SynthConnector bind(final SynthConnector connector) {
        // A non-null connection means bind already ran, so repeated calls return the connector
        // without binding twice.
        if (connector.getConnection() == null) {
            connector.setConnection(new Connection(connector));

            Intent serviceIntent = new Intent(connector.getContext(), SynthService.class);
            boolean success = connector.getContext().bindService(serviceIntent, connector.getConnection(), Context.BIND_AUTO_CREATE);

            Log.debug(new be().d("Binding to synth service ").d(success ? "suceeded" : "did not succeed").toString());
        }

        return connector;
    }

    public static void unbind(SynthConnector connector) {
        if (connector.getConnection() != null) {
            // handleDisconnect is called by hand because Android does not call
            // onServiceDisconnected after a deliberate unbindService.
            connector.handleDisconnect();

            connector.getContext().unbindService(connector.getConnection());
            connector.setBinder(null);
            connector.setConnection(null);
        }
    }
}
