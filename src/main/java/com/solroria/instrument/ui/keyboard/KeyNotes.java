/*
 * Static note helpers: pitch class is note % 12 and octave is note / 12 - 1, so 60 is a C in
 * octave 4.
 */
package com.solroria.instrument.ui.keyboard;

import scala.collection.at;
import scala.collection.c.p;
import scala.z;

public final class KeyNotes {

	/**
	 * Set once by the static block below, through the private constructor.
	 */
	public static KeyNotes instance = null;

	static {
		new KeyNotes();
	}

	public static boolean isWhiteKey(final int note){
		// pitch classes of the white keys
		return at.a(p.b(z.a(new int[]{0, 2, 4, 5, 7, 9, 11})), Integer.valueOf(note % 12));
	}
	public static boolean isC(final int note){
		return note % 12 == 0;
	}
	public static int octaveOf(final int note){
		return note / 12 - 1;
	}

	private KeyNotes() {
		instance = this;
	}
}
