/*
 * Reads one definition's XML from a raw resource or an asset, parses it with the platform DOM
 * parser and wraps the document element for InstrumentSpec. After the spec exists, three passes
 * over it resolve combinations, look up coupler manuals and attach presets to stops. Any exception
 * on the way, from opening, parsing or resolving, is logged and leaves spec null. The static
 * helpers go through InstrumentDefinitions to reach the chosen definition or all loaded ones.
 */
package com.solroria.instrument.config;

import android.content.Context;

import com.app.util.Log2;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One instrument definition, read from a raw resource or an asset file.
 */
public final class SpecLoader {
    /** The instrument of the definition, or null if the definition could not be loaded. */
    public InstrumentSpec spec;

    /**
     * Load the definition and check every reference in it by name.
     *
     * @param context The context to open the definition with.
     * @param stringKeyId Id of the definition's string.
     * @param assetFileName Name of the asset file, null for a raw resource.
     * @param rawResId Id of the raw resource, -1 for an asset file.
     */
    public SpecLoader(final Context context, final int stringKeyId, final String assetFileName, final int rawResId) {
        try {
            // rawResId picks the source: any value other than -1 opens the raw resource and
            // ignores assetFileName.
            InputStream in = rawResId != -1 ? context.getResources().openRawResource(rawResId)
                    : context.getAssets().open(assetFileName);
            scala.h.f root;
            try {
                root = new scala.h.f(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getDocumentElement());
            } finally {
                // The stream is closed once parsing ends, whether parsing succeeded or threw; only
                // the parsed element is used afterwards.
                in.close();
            }
            // Set before the lookups below: combinations and couplers find their targets through
            // this spec.
            spec = new InstrumentSpec(this, root);
            // The combination pass runs before the coupler and preset passes, and all three run on
            // the spec already stored in this object.
            spec.getCombinations().b(new CombinationResolveInvoker());
            spec.getCouplers().b(new CouplerManualLookup());
            spec.getStops().b(new PresetAttacher());
        } catch (Exception e) {
            // A definition that fails to load keeps a null spec and is dropped by
            // InstrumentDefinitions.
            Log2.error(e);
            spec = null;
        }
    }

    /**
     * Get the definition the app uses.
     */
    public static SpecLoader getInstance(final Context context) {
        return InstrumentDefinitions.instance.getDefinition(context);
    }

    /**
     * Get the largest number of manuals over all definitions.
     */
    public static int getMaxManualCount(final Context context) {
        // The fold over all loaded definitions starts from 0, so with no definitions the result is
        // 0.
        return scala.e.p.e(InstrumentDefinitions.instance.loadDefinitions(context)
                .a(Integer.valueOf(0), new MaxManualCountReducer()));
    }
}
