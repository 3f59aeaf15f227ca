/*
 * Finds a manual by name in config.spec.manuals for Coupler's lazy getManual and builds one
 * Coupler per "coupler" element of a spec. A missing manual raises IllegalStateException with the
 * name in its message.
 */
package com.solroria.instrument.config;

import scala.ag;
import scala.ah;
import scala.collection.c.ac;
import scala.collection.c.ad;
import scala.collection.d.be;
import scala.t;
import scala.u;
import scala.v;

public final class CouplerFactory {
	private CouplerFactory() {
		instance = this;
	}

	public static CouplerFactory instance;

	static {
		new CouplerFactory();
	}

	public static Instrument findManual(final SpecLoader config, final String name) {
		//lookup in the list of manuals
		final v res = config.spec.manuals.e(
				new ManualNameMatcher(name));
		if (res instanceof ah) { //found the manual
			return (Instrument) ((ah) res).a;
		} else if (u.a.equals(res)) { //manual not found
			throw new IllegalStateException(
					new be().d("Manual ").d(name).d(" not found").toString());
		}
		throw new t(res);
	}

	/**
	 * Creates the couplers described by the given XML.
	 *
	 * @return collection of couplers
	 */
	public static ac createCouplers(final SpecLoader config, final scala.h.o xml) {
		final class CouplerBuilder extends scala.e.f implements ag {
			private final SpecLoader config;

			public CouplerBuilder(final SpecLoader config) {
				this.config = config;
			}

			@Override
			public final Object a(final Object xml) {
				// The coupler stores only its manualRef name; the Instrument is found later
				// through findManual.
				return new Coupler(this.config, (scala.h.o) xml);
			}
		}

		return (ac) xml.b("coupler").b(new CouplerBuilder(config), ad.a.a());
	}
}
