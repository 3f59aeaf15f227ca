package com.solroria.synth;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

/**
 * USB MIDI control change. It sends the same controller number and value to the engine for
 * each id it is given.
 */
public final class ControlChangeAltAction extends g implements ag  {

	private final long timestamp;
	private final int controller;
	private final int controlValue;
	private final MidiSynthBinder outer;

	public ControlChangeAltAction(MidiSynthBinder outer, long timestamp, int controller, int controlValue) {
		this.outer = outer;
		this.timestamp = timestamp;
		this.controller = controller;
		this.controlValue  = controlValue;
	}

	@Override
	public final Object a(Object v1) {
		i_(p.e(v1));
		return o.a;
	}

	@Override
	public final void i_(int id) {
		outer.engine.controlChange(id, controller, controlValue);
	}	
}
