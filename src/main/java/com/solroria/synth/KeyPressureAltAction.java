/*
 * Follows the same path as KeyPressureAction: a() converts each element with p.e and calls i_,
 * which hands id, note and velocity to outer.engine.keyPressure, reading outer.engine again for
 * every id.
 */
package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * Used for poly pressure from USB MIDI. It passes note and velocity to
 * engine.keyPressure for each id.
 */
public final class KeyPressureAltAction extends g implements ag {

	private final long timestamp;
	private final int note;
	private final int velocity;
	private final MidiSynthBinder outer;

	public KeyPressureAltAction(MidiSynthBinder outer, long timestamp, int note, int velocity) {
		this.outer = outer;
		this.timestamp = timestamp;
		this.note = note;
		this.velocity  = velocity;
	}

	@Override
	public final Object a(Object v1) {
		i_(p.e(v1));
		return o.a;
	}

	@Override
	public final void i_(int id) {
		outer.engine.keyPressure(id, note, velocity);
	}

}
