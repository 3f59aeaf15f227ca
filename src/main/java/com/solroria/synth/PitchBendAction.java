package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * MIDI player pitch bend. It applies the whole bend value, unsplit, to each id through the
 * current engine.
 */
public final class PitchBendAction extends g implements ag {

	private final long timestamp;
	private final int pressure;
	private final MidiSynthBinder outer;

	public PitchBendAction(MidiSynthBinder outer, long timestamp, int pressure) {
		this.outer = outer;
		this.timestamp = timestamp;
		this.pressure = pressure;
	}

	@Override
	public final Object a(Object v1) {
		i_(p.e(v1));
		return o.a;
	}

	@Override
	public final void i_(int id) {
		outer.engine.pitchBend(id, pressure);
	}	
}
