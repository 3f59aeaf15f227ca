/*
 * Holds the state codes 1 to 3 in one instance; the static block runs after instance = null, so
 * the constructor's assignment stays.
 */
package com.solroria.midi.timer;

public final class PlaybackStates {
	public static PlaybackStates instance = null;

	static {
		// Creating the one instance here stores it in instance through the constructor.
		new PlaybackStates();
	}

	public final int STOPPED = 1;
	public final int PLAYING = 2;
	public final int PAUSED = 3;

	@SuppressWarnings("unused")
	private PlaybackStates() {
		instance = this;
	}

}
