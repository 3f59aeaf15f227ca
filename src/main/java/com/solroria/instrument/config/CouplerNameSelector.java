/*
 * Maps each couplerRef node to its "@name" lookup, before CouplerNameValue.
 */
package com.solroria.instrument.config;

import scala.ag;

public final class CouplerNameSelector extends scala.e.f implements ag {
	@Override
	public final Object a(final Object attr) {
		return ((scala.h.o) attr).b("@name");
	}
}
