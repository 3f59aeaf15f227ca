/*
 * Accepts a channel key when it is OMNI_CHANNEL or equals the stored channel, so omni entries
 * match every channel.
 */
package com.solroria.synth;

import com.solroria.opus1.preferences.PreferenceFragment;

import scala.ag;
import scala.e.i;
import scala.e.p;

public final class ProgramNumberFilter extends i implements ag  {

	/**
	 * This holds the incoming MIDI channel that keyboardsForChannel passes in for matching.
	 */
	private final int program;

	public ProgramNumberFilter(int program) {
		this.program = program;
	}

	@Override
	public final Object a(Object v1) {
		return b(p.e(v1));
	}

	@Override
	public final boolean b(int channel) {
		return channel == PreferenceFragment.OMNI_CHANNEL || channel == program; 
	}

}
