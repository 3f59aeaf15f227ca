package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * USB MIDI pitch bend. It applies the whole bend value, unsplit, to each id through the
 * current engine.
 */
public final class PitchBendAltAction extends g implements ag  {

	private final long timestamp;
	private final int pressure;
	private final MidiSynthBinder outer;

	public PitchBendAltAction(MidiSynthBinder outer, long timestamp, int pressure) {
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
