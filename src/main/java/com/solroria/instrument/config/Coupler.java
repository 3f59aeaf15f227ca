package com.solroria.instrument.config;

import com.app.util.StringUtils;

import scala.collection.c.an;
import scala.z;

/**
 * Coupler read from the spec. Its target manual is looked up by manualRef only on the first
 * getManual call.
 */
public final class Coupler {
	/**
	 * Name of the coupler to display.
	 */
	public final String displayName;

	/**
	 * Identifies the coupler in the instrument spec.
	 */
	public final String name;

	/**
	 * Reference to the manual that is controlled by this coupler.
	 */
	private final String manualRef;

	/**
	 * True if this coupler switches notes on when its state changes.
	 */
	public final boolean switchNotesOnWhenStateChanges;

	/**
	 * True if this coupler switches notes off when its state changes.
	 */
	public final boolean switchNotesOffWhenStateChanges;

	private SpecLoader config;
	private Instrument manual;
	/**
	 * Whether the <tt>manual</tt> has been loaded from <tt>manualRef</tt>.
	 */
	private volatile boolean manualLoaded;

	/**
	 * Creates a coupler with the given properties.
	 */
	private Coupler(final SpecLoader config, final String displayName, final String name,
	                final String manualRef, final boolean switchNotesOnWhenStateChanges,
	                final boolean switchNotesOffWhenStateChanges) {
		this.config = config;
		this.displayName = displayName;
		this.name = name;
		this.manualRef = manualRef;
		this.switchNotesOnWhenStateChanges = switchNotesOnWhenStateChanges;
		this.switchNotesOffWhenStateChanges = switchNotesOffWhenStateChanges;
	}

	public Coupler(final SpecLoader config, final scala.h.o xml) {
		this(config,
				xml.b("@displayName").x(),
				xml.b("@name").x(),
				xml.b("@manualRef").x(),
				parseSwitchNotes(xml.b("@switchNotesOnWhenStateChanges").x()),
				parseSwitchNotes(xml.b("@switchNotesOffWhenStateChanges").x()));
	}

	private static boolean parseSwitchNotes(final String spec) {
		// A blank attribute means true, so a coupler switches notes on and off unless the spec
		// says otherwise.
		return StringUtils.isBlank(spec) ? true : new an(z.a(spec)).b();
	}

	/**
	 * Lazily looks up the referenced manual.
	 */
	private Instrument loadManual() {
		synchronized (this) {
			if (!this.manualLoaded) {
				this.manual = CouplerFactory.findManual(this.config, this.manualRef);
				// Set after manual is written, so a reader that sees true on this volatile also
				// sees the manual. If findManual throws, it stays false and config is kept for a
				// retry.
				this.manualLoaded = true;
			}
			scala.e.o unit = scala.e.o.a;
		}
		// Runs only after a successful lookup, once manualLoaded is true, so config is never read
		// again and can be released.
		this.config = null;
		return this.manual;
	}

	/**
	 * Returns instrument controlled by the coupler. Lazily loads the manual if not already loaded.
	 *
	 * @return the manual
	 */
	public final Instrument getManual() {
		// Fast path reads the volatile flag without taking the lock.
		return this.manualLoaded ? this.manual : loadManual();
	}
}
