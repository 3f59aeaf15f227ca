package com.solroria.instrument.config;

import com.app.util.StringUtils;

import scala.collection.ay;
import scala.collection.bk;
import scala.collection.c.ad;
import scala.collection.c.an;
import scala.z;

/**
 * Combination read from the spec. It holds its stops, combinations and couplers as name references
 * and resolves each group against the config only on first access.
 */
public final class Combination {
	final boolean isDefault;
	public final String displayName;
	public final String name;

	//configuration used for lazy init of linked instruments
	private final SpecLoader config;
	private final ay stopRefs;
	private final ay combinationRefs;
	private final ay couplerRefs;

	private ay/*<StopConfig>*/ stops;
	private ay/*<Combination>*/ combinations;
	private ay/*<Coupler>*/ couplers;

	// bit flags: 1 = stops, 2 = combinations, 4 = couplers resolved
	private volatile byte initState;

	/**
	 * Creates a combination that refers to its stops, combinations and couplers by name.
	 */
	private Combination(final SpecLoader config, final String displayName, final String name,
	                    final boolean isDefault, final ay/*<String>*/ stopRefs,
	                    final ay/*<String>*/ combinationRefs, final ay/*<String>*/ couplerRefs) {
		this.config = config;
		this.displayName = displayName;
		this.name = name;
		this.isDefault = isDefault;
		this.stopRefs = stopRefs;
		this.combinationRefs = combinationRefs;
		this.couplerRefs = couplerRefs;
	}

	public Combination(final SpecLoader config, final scala.h.o xml) {
		this(config,
				xml.b("@displayName").x(),
				xml.b("@name").x(),
				parseIsDefault(xml.b("@default").x()),
				(ay) ((bk) (xml.b("stopRef").b(new StopNameSelector(), ad.a.a())))
						.b(new StopNameValue(), ad.a.a()),
				(ay) ((bk) (xml.b("combinationRef").b(new CombinationNameSelector(),
						ad.a.a()))).b(new CombinationNameValue(), ad.a.a()),
				(ay) ((bk) (xml.b("couplerRef").b(new CouplerNameSelector(), ad.a.a())))
						.b(new CouplerNameValue(), ad.a.a()));
	}

	private static boolean parseIsDefault(final String spec) {
		// A blank default attribute means false, unlike Coupler's switch flags, which default to
		// true.
		return StringUtils.isBlank(spec) ? false :
				new an(z.a(spec)).b();
	}

	/**
	 * Lazily loads the stops controlled by this combination.
	 *
	 * @return the controlled stops
	 */
	public final ay getStops() {
		// The volatile flag is read without locking. The field is written before its bit is set,
		// so a set bit guarantees the resolved value is visible.
		return (initState & 0x00000001) == 0 ? loadStops() : this.stops;
	}

	private ay loadStops() {
		synchronized (this) {
			// Checked again under the lock so that racing callers resolve only once.
			if ((initState & 0x00000001) == 0) {
				this.stops = ComponentResolver.resolveStops(this.config, this.stopRefs);
				// If resolution throws, the bit stays clear and the next call tries again.
				initState = (byte) (initState | 0x00000001);
			}
			scala.e.o unit = scala.e.o.a;
		}
		return this.stops;
	}

	/**
	 * Lazily loads the combinations referred to by this.
	 *
	 * @return controlled combinations
	 */
	public final ay getCombinations() {
		return (initState & 0x00000002) == 0 ? loadCombinations() : this.combinations;
	}

	private ay loadCombinations() {
		synchronized (this) {
			if ((initState & 0x00000002) == 0) {
				// Referenced combinations are only looked up here, not resolved themselves, so
				// combinations that refer to each other do not recurse.
				this.combinations = ComponentResolver.resolveCombinations(this.config, this.combinationRefs);
				initState = (byte) (initState | 0x00000002);
			}
			scala.e.o unit = scala.e.o.a;
		}
		return this.combinations;
	}

	/**
	 * Lazily loads the couplers referred to by this.
	 *
	 * @return controlled couplers
	 */
	public final ay getCouplers() {
		return (initState & 0x00000004) == 0 ? loadCouplers() : this.couplers;
	}

	private ay loadCouplers() {
		synchronized (this) {
			if ((initState & 0x00000004) == 0) {
				this.couplers = ComponentResolver.resolveCouplers(this.config, this.couplerRefs);
				initState = (byte) (initState | 0x00000004);
			}
			scala.e.o unit = scala.e.o.a;
		}
		return this.couplers;
	}

	/**
	 * Forces all three lookups now, so a missing name fails here instead of at first use. The
	 * first failure skips the remaining lookups.
	 */
	public final void resolve() {
		getStops();
		getCombinations();
		getCouplers();
	}
}
