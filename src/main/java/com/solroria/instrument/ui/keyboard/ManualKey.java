/*
 * Manual keyboard key with fixed geometry. Width is 2360 and height is 1360, and the key is
 * raised. Black keys get an offset within their octave from the table, and white keys get 0.
 */
package com.solroria.instrument.ui.keyboard;

import android.content.Context;

import com.solroria.opus1.R;

public final class ManualKey extends Key {

	
	private final int bottomLimit;
	private final int topLimit; 
	private final int width;
	private final boolean raised;
	private final int height;
	private final int leftOffset;

	public ManualKey(final Context context, final int index, final KeyListener listener) {
		super(context, index, listener);

		topLimit = 12000;
		bottomLimit = 7000;
		width = 1180 * 2;
		raised = true;
		// 2720 >> 1 is 1360, and widthFlat below is 1180.
		height = 2720 >> 1; 
		final int widthFlat = width/2;

		// Left offset of each black key within its octave; white keys have none.
		final int[] flatLeftOffsets = {
			0, // C
			(int)(width * 2 - (widthFlat + height * 1.5)), // C#
			0, // D
			widthFlat + height/2, // D#
			0, // E
			0, // F
			width * 2 - (int)(height * 2.5), // F#
			0, // G
			width - height/2,  // G#
			0, // A
			(int)(height * 1.5), // A#
			0 // B
		};
			
		// index % 12 stays in 0..11 here, because the super constructor already threw for any
		// index that gives a negative pitch class.
		leftOffset = flatLeftOffsets[index % 12]; 
		
		setBackgroundResource(isWhite ? R.drawable.whitekey : R.drawable.blackkey); 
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
	public final boolean isRaised() {
		return raised;
	}

	@Override
	public final int getKeyHeight() {
		return height;
	}
	
	@Override
	public final int getLeftOffset() {
		return leftOffset;
	}
}
