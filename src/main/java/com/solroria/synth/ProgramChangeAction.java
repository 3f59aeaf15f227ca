package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * MIDI player program change. For each id it calls engine.programChange with only that id.
 */
public final class ProgramChangeAction extends g implements ag  {

	private final long timestamp;
	private final int program;
	private final MidiSynthBinder outer;

	public ProgramChangeAction(MidiSynthBinder outer, long timestamp, int program) {
		this.outer = outer;
		this.timestamp = timestamp;
		this.program = program;
	}

	@Override
	public final Object a(Object v1) {
		i_(p.e(v1));
		return o.a;
	}

	@Override
	public final void i_(int id) {
		outer.engine.programChange(id);
	}

}
