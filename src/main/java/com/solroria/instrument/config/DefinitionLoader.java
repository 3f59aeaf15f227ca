package com.solroria.instrument.config;

import android.content.Context;

import scala.ag;

/**
 * Load the definition from the asset file name.
 */
public final class DefinitionLoader extends scala.e.f implements ag {
    private final Context context;

    public DefinitionLoader(final Context context) {
        this.context = context;
    }


    /**
     * Load definition from the asset file name. The id is looked up by the file name with dots
     * replaced by underscores and the xml extension removed.
     */
    @Override
    public final Object a(Object item) {
        String name = (String) item;
        // Example: "instrument_definition_organ.xml" becomes "instrument_definition_organ_xml",
        // then "instrument_definition_organ". The ".xml" pattern's dot matches the underscore.
        int id = InstrumentDefinitions.getResourceId(name.replaceAll("\\.", "_").replaceAll(".xml", ""));
        // Asset definitions carry the file name and a raw id of -1.
        return new SpecLoader(context, id, name, -1);
    }
}
