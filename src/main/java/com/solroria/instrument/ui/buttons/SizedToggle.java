/*
 * Adds no members. InstrumentToggleButton and ProToggleButton implement it.
 */
package com.solroria.instrument.ui.buttons;

public interface SizedToggle extends  SizedButton {
}
