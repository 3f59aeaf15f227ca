/*
 * Builds the in-memory instrument from a definition's root element. ManualLoader supplies the
 * manuals, ComponentResolver the global combinations and SampleRateRuleLoader the sample rate
 * rules. The constructor then derives flat lists of stops, couplers and all combinations from the
 * manuals through ManualPart, and reads the display flags and drawable names from root attributes.
 * The stop and global combination counts are computed on first request and cached under the
 * instance lock, with initFlags recording which counts are ready. SpecLoader creates one per
 * definition and passes itself in as config.
 */
package com.solroria.instrument.config;

import com.app.util.StringUtils;
import com.solroria.opus1.R;

import scala.ag;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.c.an;
import scala.z;

/**
 * The instrument of a definition: its manuals, global combinations, sample rate rules, and the
 * look of its screens, read from the attributes of the root element.
 */
public final class InstrumentSpec {
    /** Manuals in document order; a manual's index is its position. */
    public final ay manuals;
    /** The manuals, under the name the engine and the settings use. */
    public final ay instruments;
    /** Global combinations. */
    public final ay combinations;
    /** Rules choosing the sample rate. */
    public final ay sampleRateRules;

    /** Stops of all manuals. */
    private final ay stops;
    /** Couplers of all manuals. */
    private final ay couplers;
    /** Global combinations, then the combinations of every manual. */
    private final ay allCombinations;

    public final boolean squareButtons;
    public final boolean gothicFontXLarge;
    public final boolean showSwitchViewButton;
    public final boolean showGlobalCombinations;
    public final boolean hideGlobalAllOff;
    public final boolean hideGlobalC;

    /** Name of the drawable behind the whole screen. */
    public final String backgroundResource;
    private final int instrumentBackgroundResource;
    private final int organButtonResource;
    private final int organToggleButtonResource;
    private final int registrationButtonResource;
    private final int registrationToggleButtonResource;

    // bit flags: 0x10 = stopCount, 0x20 = combinationCount computed
    public volatile byte initFlags;
    public int stopCount;
    public int combinationCount;

    /**
     * Load the instrument from the root element of the definition.
     *
     * @param config The definition the instrument belongs to.
     * @param root The root element.
     */
    public InstrumentSpec(final SpecLoader config, final scala.h.f root) {
        // ManualLoader numbers the manuals from 0 in the order it maps them, so a manual's index
        // in this list matches the index its Instrument was built with.
        this.manuals = ManualLoader.loadManuals(config, root);
        // instruments refers to the same object as manuals, not a copy, so both names always see
        // the same manuals.
        this.instruments = this.manuals;
        this.combinations = ComponentResolver.createCombinations(config, root);
        this.sampleRateRules = SampleRateRuleLoader.loadSampleRateRules(root);
        // The part numbers 0, 1 and 2 given to ManualPart here must match the branches in
        // ManualPart.a: 0 gives stops, 1 couplers and 2 combinations.
        this.stops = (ay) manuals.c(new ManualPart(0), az.a.a());
        this.couplers = (ay) manuals.c(new ManualPart(1), az.a.a());
        // getCombinations and combinations() return this merged list, while the public
        // combinations field and getCombinationCount cover only the global ones.
        this.allCombinations = (ay) combinations.a((scala.collection.z) manuals.c(new ManualPart(2), az.a.a()),
                az.a.a());
        // Flags missing from the root element are false, except the show flags, which are true.
        this.squareButtons = flag(root, "squareButtons", false);
        this.gothicFontXLarge = flag(root, "gothicFontXLarge", false);
        this.showSwitchViewButton = flag(root, "showSwitchViewButton", true);
        this.showGlobalCombinations = flag(root, "showGlobalCombinations", true);
        this.hideGlobalAllOff = flag(root, "hideGlobalAllOff", false);
        this.hideGlobalC = flag(root, "hideGlobalC", false);
        // backgroundResource keeps the raw attribute text with no blank check or lookup, unlike
        // the ids below, which resolveResourceId turns into drawable ids.
        this.backgroundResource = root.b("@backgroundResource").x();
        // A drawable that is not named gives 0, no background.
        this.instrumentBackgroundResource = resolveResourceId(root.b("@instrumentBackgroundResource").x(), 0);
        this.organButtonResource = resolveResourceId(root.b("@organButtonResource").x(), 0);
        this.organToggleButtonResource = resolveResourceId(root.b("@organToggleButtonResource").x(), 0);
        this.registrationButtonResource = resolveResourceId(root.b("@registrationButtonResource").x(), 0);
        this.registrationToggleButtonResource = resolveResourceId(root.b("@registrationToggleButtonResource").x(), 0);
    }

    /**
     * Reads the attribute named "@" plus name. A blank or missing value gives dflt, and any other
     * value is converted to a boolean. Example: with no showGlobalCombinations attribute the
     * result is true, and with no hideGlobalC attribute it is false.
     */
    private static boolean flag(final scala.h.f root, final String name, final boolean dflt) {
        final String value = root.b("@" + name).x();
        return StringUtils.isBlank(value) ? dflt : new an(z.a(value)).b();
    }

    /**
     * Get the id of a drawable by its name.
     *
     * @return the id, or the fallback when the name is blank or names no drawable
     */
    public static int resolveResourceId(final String name, final int fallback) {
        if (StringUtils.isBlank(name)) {
            return fallback;
        }
        try {
            // Reflection looks for a static field of R.drawable with exactly this name; a name
            // with no such field throws, and the catch turns that into the fallback.
            return R.drawable.class.getField(name).getInt(null);
        } catch (Exception e) {
            return fallback;
        }
    }

    public final int getManualCount() {
        return manuals.k();
    }

    public final ay getStops() {
        return stops;
    }

    public final ay stops() {
        return stops;
    }

    public final ay getCouplers() {
        return couplers;
    }

    /**
     * Every combination that can be played or referred to by name.
     */
    public final ay getCombinations() {
        return allCombinations;
    }

    public final ay combinations() {
        return allCombinations;
    }

    /**
     * The cached stopCount is trusted only once bit 0x10 is set; until then loadStopCount computes
     * it.
     */
    public final int getStopCount() {
        return (initFlags & 0x10) == 0 ? loadStopCount() : stopCount;
    }

    /**
     * The bit is tested again inside the lock, so a caller that waited for the lock does not
     * recount. stopCount is written before the volatile flag, so a reader that sees the bit also
     * sees the count.
     */
    private int loadStopCount() {
        synchronized (this) {
            if ((initFlags & 0x10) == 0) {
                stopCount = stops.k();
                initFlags = (byte) (initFlags | 0x10);
            }
        }
        return stopCount;
    }

    /**
     * Uses the same scheme as getStopCount, but with bit 0x20. The two bits are set independently,
     * so computing one count leaves the other bit clear.
     */
    public final int getCombinationCount() {
        return (initFlags & 0x20) == 0 ? loadCombinationCount() : combinationCount;
    }

    private int loadCombinationCount() {
        synchronized (this) {
            if ((initFlags & 0x20) == 0) {
                // Counts only the global combinations field, not the merged list from
                // getCombinations; RegistrationPanel divides the screen width by a sum that
                // includes this count.
                combinationCount = combinations.k();
                initFlags = (byte) (initFlags | 0x20);
            }
        }
        return combinationCount;
    }

    public final int getInstrumentBackgroundResource() {
        return instrumentBackgroundResource;
    }

    public final int getOrganButtonResource() {
        return organButtonResource;
    }

    public final int getOrganToggleButtonResource() {
        return organToggleButtonResource;
    }

    public final int getRegistrationButtonResource() {
        return registrationButtonResource;
    }

    public final int getRegistrationToggleButtonResource() {
        return registrationToggleButtonResource;
    }

    /**
     * Picks one part of a manual: 0 its stops, 1 its couplers, 2 its combinations.
     */
    private static final class ManualPart extends scala.e.f implements ag {
        private final int part;

        ManualPart(final int part) {
            this.part = part;
        }

        @Override
        public final Object a(final Object item) {
            final Instrument manual = (Instrument) item;
            // Any part other than 0 or 1 selects the combinations, so ManualPart(2) and any larger
            // value behave alike.
            return part == 0 ? manual.stops : part == 1 ? manual.couplers : manual.combinations;
        }
    }
}
