/*
 * Holds a fixed table of view ids, one for each manual index from 0 to 16, which ManualView
 * assigns to itself by its instrument index. The static initializer creates the single instance
 * when the class is first initialized. The constructor publishes that instance through the static
 * instance field, so the field is set for code that reaches it through the class.
 */
package com.solroria.instrument.ui.manual;

import com.solroria.opus1.res.ResourceIds;

/**
 * Maps instrument index to the view id of its ManualView.
 */
public final class ManualViewIds
{
    public static ManualViewIds instance = null;

    final int[] ids;

    private ManualViewIds() {
        instance = this;
        // Entry i is the manualview i resource id, so the order must follow the index, and
        // supporting more than 17 manuals means extending this array.
        ids = new int[]{
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview0,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview1,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview2,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview3,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview4,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview5,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview6,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview7,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview8,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview9,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview10,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview11,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview12,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview13,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview14,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview15,
            ResourceIds.id.com_solroria_instrument_ui_manual_manualview16
        };
    }

    static {
        new ManualViewIds();
    }
}
