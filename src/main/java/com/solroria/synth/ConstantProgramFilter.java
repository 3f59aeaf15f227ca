/*
 * Accepts a channel key only when it equals CHANNEL_UNASSIGNED; keyboardsForChannel uses this for
 * its fallback lookup.
 */
package com.solroria.synth;

import com.solroria.opus1.preferences.PreferenceFragment;

import scala.ag;
import scala.e.i;
import scala.e.p;

public final class ConstantProgramFilter extends i implements ag {

	@Override
	public final Object a(Object v1) {
		return b(p.e(v1));
	}

	@Override
	public final boolean b(int channel) {
		return channel == PreferenceFragment.CHANNEL_UNASSIGNED; 
	}

}
