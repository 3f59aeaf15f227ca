/*
 * Builds Combination objects from a spec's "combination" elements and turns lists of names into
 * the matching stops, combinations and couplers held in config.spec. Combination's lazy getters
 * call the three resolve methods on first access, passing the names they stored at construction.
 * Each resolver casts a reference to String, searches the matching spec list with a name matcher
 * and unwraps a result that is an ah. Any other result throws IllegalStateException naming the
 * missing item, so one unknown name fails the whole list.
 */
package com.solroria.instrument.config;

import scala.ag;
import scala.ah;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.c.ac;
import scala.collection.c.ad;
import scala.collection.d.be;
import scala.v;

public final class ComponentResolver {
	/**
	 * The constructor publishes itself as the singleton, so instance is set once by the static
	 * block and never replaced by the private constructor elsewhere.
	 */
	private ComponentResolver() {
		instance = this;
	}

	public static ComponentResolver instance;

	static {
		new ComponentResolver();
	}

	public static ac createCombinations(final SpecLoader config, final scala.h.o xml) {
		final class CombinationFactory extends scala.e.f implements ag {
			private final SpecLoader config;

			public CombinationFactory(final SpecLoader config) {
				this.config = config;
			}

			@Override
			public final Object a(final Object xml) {
				return new Combination(config, (scala.h.o) xml);
			}
		}

		// Each combination element yields one Combination sharing the same config; its references
		// are only stored by name here and resolved later.
		return (ac) xml.b("combination").b(new CombinationFactory(config), ad.a.a());
	}

	/**
	 * Looks through config for the stops with the given names.
	 *
	 * @param stopRefs references to the stops by name
	 * @return resolved stops
	 */
	public static ay resolveStops(final SpecLoader config,
	                              final ay stopRefs) {
		final class StopResolver extends scala.e.f implements ag {
			private final SpecLoader config;

			public StopResolver(final SpecLoader config) {
				this.config = config;
			}

			@Override
			public final Object a(final Object ref) {
				final String name = (String) ref;
				final v stop
						= config.spec.getStops().e(new StopNameMatcher(name));
				// A search result that is not an ah counts as no match and falls through to the
				// exception.
				if (stop instanceof ah) {
					return ((StopConfig) ((ah) stop).a);
				}
				throw new IllegalStateException(
						new be().d("No stop named ").d(name).d(" found").toString());
			}
		}

		// Every name is mapped through StopResolver, so the call either returns a StopConfig per
		// name or throws on the first unknown one.
		return (ay) stopRefs.b(new StopResolver(config),
				az.a.a());
	}

	/**
	 * Looks through config for the combinations with the given names.
	 */
	public static ay resolveCombinations(final SpecLoader config,
	                                     final ay combinationRefs) {
		final class CombinationResolver extends scala.e.f implements ag {
			private final SpecLoader config;

			public CombinationResolver(final SpecLoader config) {
				this.config = config;
			}

			@Override
			public final Object a(final Object ref) {
				final String name = (String) ref;
				final v combination
						= config.spec.getCombinations().e(new CombinationNameMatcher(name));
				if (combination instanceof ah) {
					// The found Combination keeps its own references unresolved until its getters
					// are called, so nested combinations resolve one level per access.
					return ((Combination) ((ah) combination).a);
				}
				throw new IllegalStateException(
						new be().d("No combination named ").d(name).d(" found").toString());
			}
		}

		// Like resolveStops, one unknown combination name aborts the whole mapping.
		return (ay) combinationRefs.b(
				new CombinationResolver(config), az.a.a());
	}

	/**
	 * Looks through config for the couplers with the given names.
	 */
	public static ay resolveCouplers(final SpecLoader config,
	                                 final ay couplerRefs) {
		final class CouplerResolver extends scala.e.f implements ag {
			private final SpecLoader config;

			public CouplerResolver(final SpecLoader config) {
				this.config = config;
			}

			@Override
			public final Object a(final Object ref) {
				final String name = (String) ref;
				final v coupler
						= config.spec.getCouplers().e(new CouplerNameMatcher(name));
				if (coupler instanceof ah) {
					return ((Coupler) ((ah) coupler).a);
				}
				throw new IllegalStateException(
						new be().d("No coupler named ").d(name).d(" found").toString());
			}
		}

		// Couplers are looked up in config.spec.getCouplers() by name; an unknown name aborts the
		// mapping.
		return (ay) couplerRefs.b(new CouplerResolver(config),
				az.a.a());
	}
}
