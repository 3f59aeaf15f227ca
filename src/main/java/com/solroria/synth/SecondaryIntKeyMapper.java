/*
 * Same code as IntKeyMapper; keyboardsForChannel applies it to unassigned entries.
 */
package com.solroria.synth;

import scala.ag;
import scala.al;
import scala.e.f;

public final class SecondaryIntKeyMapper extends f implements ag {

	@Override
	public final Object a(Object v1) {
		return ((Integer) ((al) v1).e()).intValue();
	}

}
