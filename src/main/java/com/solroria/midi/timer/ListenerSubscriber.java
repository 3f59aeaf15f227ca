/*
 * Adds each listener it is given to the sequencer's listeners through e(), as subscribe() does,
 * returning e()'s result.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.e.f;

public final class ListenerSubscriber extends f implements ag {
	private final MidiSequencer sequencer;

	public ListenerSubscriber(final MidiSequencer sequencer) {
		this.sequencer = sequencer;
	}

	public Object a(final Object l) { return sequencer.listeners.e((MidiEventListener) l); }
}
