/*
 * Turns each CouplerNameSelector result into a reference name via x().
 */
package com.solroria.instrument.config;

import scala.ag;
import scala.h.q;

public final class CouplerNameValue extends scala.e.f implements ag {
	@Override
	public final Object a(final Object x) {
		return ((q) x).x();
	}
}
