/*
 * Carries one sequencer time to the fragment's showPosition; PlayerListener posts it to the
 * fragment's handler, and b just runs a.
 */
package com.solroria.midiplayer;

import scala.ag;
import scala.e.d;
import scala.e.o;

final class NewEventTimeTask extends d implements ag {
    private final long newTime;
    private final PlayerListener listener;

    public NewEventTimeTask(PlayerListener listener, long newTime) {
        this.listener = listener;
        this.newTime = newTime;
    }

    @Override public void a() {
        listener.fragment.showPosition(newTime);
    }

    public Object b() {
        a();
        return o.a;
    }
}
