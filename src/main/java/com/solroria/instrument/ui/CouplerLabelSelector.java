/*
 * Used in RegistrationPanel.onLayout to collect coupler display names, which are then split into
 * lines and measured together with the stop labels.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.Coupler;

import scala.ag;

/**
 * Picks a coupler's displayName as a label for text sizing.
 */
public final class CouplerLabelSelector extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        return ((Coupler) object).displayName;
    }

    public CouplerLabelSelector() {
    }
}
