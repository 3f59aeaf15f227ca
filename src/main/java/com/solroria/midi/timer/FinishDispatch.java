/*
 * Carries the ended flag to a listener's finish(), skipping null; MidiSequencer passes true when
 * the tracks run out and false on pause.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class FinishDispatch extends f implements ag {
	private final boolean ended;

	public FinishDispatch(final boolean ended) {
		this.ended = ended;
	}

	public Object a(final Object l) {
		if (l != null) ((MidiEventListener) l).finish(ended);
		return o.a;
	}
}
