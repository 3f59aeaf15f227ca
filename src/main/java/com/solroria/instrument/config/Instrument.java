/*
 * Holds one manual's settings as taken from a manual node: names, flags, index, key range, and the
 * manual's stops, combinations and couplers. The public constructor reads the node's attributes
 * and parses them. It builds the three collections through StopLoader, ComponentResolver and
 * CouplerFactory, then hands everything to the private constructor, which only stores it. Every
 * field is final, so a loaded manual never changes. name has package access and the other fields
 * are public, so code outside this package sees only displayName.
 */
package com.solroria.instrument.config;

import com.app.util.StringUtils;

import scala.collection.ay;
import scala.collection.c.an;
import scala.z;

/**
 * A manual of an instrument, loaded from a manual node of the definition xml.
 */
public final class Instrument {
    /** Display name of the manual. */
    public final String displayName;
    /** Internal name of the manual. */
    final String name;
    /** Flag to indicate that the manual is a pedal. */
    public final boolean isPedal;
    /** Manual hide control. */
    public final boolean hide;
    /** Flag to indicate that the manual can be hidden. */
    public final boolean hideable;
    /** Show the manual at first start. */
    public final boolean showAtFirstStart;

    /** Show the move-by-key feature on the instrument. */
    public final boolean showMoveByKey;
    /** Show the move-by-octave feature on the instrument. */
    public final boolean showMoveByOctave;

    /** Show the up/down move by key/octave buttons on the instrument. */
    public final boolean showManualButtons;

    /** Show reset button. */
    public final boolean showResetButton;
    /** Manual index. */
    public final int index;

    /** Minimum key of the manual. */
    public final int keyMin;

    /** Maximum key of the manual. */
    public final int keyMax;

    /** Stops of the manual. */
    public final ay stops;
    /** Combinations of the manual. */
    public final ay combinations;
    /** Couplers of the manual. */
    public final ay couplers;


   /**
    * Takes values that are already parsed. Parsing and defaults live in the public constructor.
    */
   private Instrument(final String displayName, final String name, final boolean isPedal,
            final boolean hide, final boolean hideable, final boolean showAtFirstStart, final boolean showMoveByKey,
            final boolean showMoveByOctave, final boolean showManualButtons, final boolean showResetButton, final int index,
            final int keyMin, final int keyMax, final ay stops, final ay combinations,
            final ay couplers) {
        // The eight boolean parameters share one type, so the compiler cannot catch a swap. The
        // this(...) call must pass them in this order: isPedal, hide, hideable, showAtFirstStart,
        // showMoveByKey, showMoveByOctave, showManualButtons, showResetButton.
        this.displayName =  displayName;
        // Unlike the other fields, name is not public, so only classes in
        // com.solroria.instrument.config can read it.
        this.name = name;
        this.isPedal = isPedal;
        this.hide = hide;
        this.hideable = hideable;
        // Keep this field and the index given to StopLoader.loadStops the same value. If they
        // differ, a manual's stops would record a different manual than this one.
        this.index = index;
        // keyMin and keyMax are stored exactly as parsed; this constructor neither orders nor
        // bounds them.
        this.keyMin = keyMin;
        this.keyMax = keyMax;
        // The three collections keep the references StopLoader, ComponentResolver and
        // CouplerFactory returned. The fields are final, but this constructor does not copy their
        // contents.
        this.stops = stops;
        this.combinations = combinations;
        this.couplers = couplers;
        // Each of these assignments sets an independent final field, so their order here differs
        // from the parameter order without effect.
        this.showAtFirstStart = showAtFirstStart;
        this.showManualButtons = showManualButtons;
        this.showMoveByKey = showMoveByKey;
        this.showMoveByOctave = showMoveByOctave;
        this.showResetButton = showResetButton;
    }


    /**
     * Load the manual from the xml. Missing show flags default to true.
     * 
     * @param config The definition the manual belongs to.
     * @param manual The manual node to load values from.
     * @param index The index of the manual.
     */
    public Instrument(final SpecLoader config, final scala.h.o manual, final int index) {
        // The five show flags default to true when their attribute is blank according to
        // StringUtils.isBlank. For example, showMoveByKey="false" gives false, and a missing
        // attribute gives true. isPedal, hide and hideable have no default, so their raw attribute
        // text is parsed directly. keyMin and keyMax are parsed the same way without a fallback.
        // index comes from the caller; ManualMapper numbers manuals from 0. The same index is
        // passed to StopLoader, so every stop records the manual it belongs to.
        this(
            manual.b("@displayName").x(),
            manual.b("@name").x(),
            new an(z.a(manual.b("@isPedal").x())).b(),
            new an(z.a(manual.b("@hide").x())).b(),
            new an(z.a(manual.b("@hideable").x())).b(),
                    StringUtils.isBlank(manual.b("@showAtFirstStart").x()) ? true : new an(z.a(
                            manual.b("@showAtFirstStart").x())).b(),
                    StringUtils.isBlank(manual.b("@showMoveByKey").x()) ? true : new an(z.a(
                            manual.b("@showMoveByKey").x())).b(),
                    StringUtils.isBlank(manual.b("@showMoveByOctave").x()) ? true : new an(z.a(
                            manual.b("@showMoveByOctave").x())).b(),
                    StringUtils.isBlank(manual.b("@showManualButtons").x()) ? true : new an(z.a(
                            manual.b("@showManualButtons").x())).b(),
                    StringUtils.isBlank(manual.b("@showResetButton").x()) ? true : new an(z.a(
                            manual.b("@showResetButton").x())).b(), 
                            index,
            new an(z.a(manual.b("@keyMin").x())).s(),
            new an(z.a(manual.b("@keyMax").x())).s(),
            StopLoader.loadStops(config, index, manual),
            ComponentResolver.createCombinations(config, manual),
            CouplerFactory.createCouplers(config, manual));
    }
}
