/*
 * Passes the stored playback time in ms to a listener's time(), skipping null; dispatchTime builds
 * one for each update.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class TimeDispatch extends f implements ag {
	private final long time;

	public TimeDispatch(final long time) {
		this.time = time;
	}

	public Object a(final Object l) {
		if (l != null) ((MidiEventListener) l).time(time);
		return o.a;
	}
}
