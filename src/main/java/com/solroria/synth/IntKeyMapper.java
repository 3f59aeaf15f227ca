/*
 * Casts the entry's e() result to Integer and yields its int value.
 */
package com.solroria.synth;

import scala.ag;
import scala.al;
import scala.e.f;

public final class IntKeyMapper extends f implements ag {

	@Override
	public final Object a(Object v1) {
		return ((Integer) ((al) v1).e()).intValue();
	}

}
