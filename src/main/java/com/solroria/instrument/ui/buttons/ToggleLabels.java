/*
 * Gives a toggle the same on and off text, its label; the toggle must also be a ToggleButton, or
 * the cast fails.
 */
package com.solroria.instrument.ui.buttons;

import android.widget.ToggleButton;

public abstract class ToggleLabels {

	public static void applyLabels(SizedToggle toggle){
		((ToggleButton)toggle).setTextOn(toggle.getLabel());		
		((ToggleButton)toggle).setTextOff(toggle.getLabel());		
	}

}
