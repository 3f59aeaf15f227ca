package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * MIDI player channel pressure. It applies the pressure value to every id it is given, using
 * the engine current at run time.
 */
public final class ChannelPressureAction extends g implements ag  {

	private final long timestamp;
	private final int value;
	private final MidiSynthBinder outer;

	public ChannelPressureAction(MidiSynthBinder outer, long timestamp, int value) {
		this.outer = outer;
		this.timestamp = timestamp;
		this.value = value;
	}

	@Override
	public final Object a(Object v1) {
		i_(p.e(v1));
		return o.a;
	}

	@Override
	public final void i_(int id) {
		outer.engine.channelPressure(id, value);
	}	
}
