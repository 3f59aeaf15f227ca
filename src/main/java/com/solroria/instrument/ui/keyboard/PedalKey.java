/*
 * Pedal key with fixed geometry: width 5000, height 2500, top limit 20000 and bottom limit 9833.
 * Black pedals are offset by three quarters of the width, which is 3750. Because the key is not
 * raised, Key halves the text size on white pedals.
 */
package com.solroria.instrument.ui.keyboard;

import android.content.Context;

import com.solroria.opus1.R;

public final class PedalKey extends Key {

	private final int bottomLimit;
	private final int topLimit; 
	private final int width;
	private final int height;
	private final boolean raised;
	private final int leftOffset;

	public PedalKey(final Context context, final int index, final KeyListener listener) {
		super(context, index, listener);
		
		// Dividing by 1f and casting back to int leaves each constant unchanged.
		topLimit = (int) (20000 / 1f);
		bottomLimit = (int) (9833 / 1f);
		width = (int) (5000 / 1f);
		height = (int) (2500 / 1f);
		leftOffset = isWhite ? 0 : width * 3 / 4;
		raised = false;
		
		setBackgroundResource(isWhite ? R.drawable.whitepedal : R.drawable.blackpedal);
	}
	
	@Override
	public final int getTopLimit() {
		return topLimit;
	}
	@Override
	public final int getBottomLimit() {
		return bottomLimit;
	}
	@Override
	public final int getKeyWidth() {
		return width;
	}
	@Override
	public final int getKeyHeight() {
		return height;
	}
	@Override
	public final int getLeftOffset() {
		return leftOffset;
	}
	@Override
	public final boolean isRaised() {
		return raised;
	}
}
