/*
 * Maps each combinationRef node to its "@name" lookup, before CombinationNameValue.
 */
package com.solroria.instrument.config;

import scala.ag;

public final class CombinationNameSelector extends scala.e.f implements ag {
	@Override
	public final Object a(final Object attr) {
		return ((scala.h.o) attr).b("@name");
	}
}
