package com.solroria.midi.timer;

public final class StatusCodes {
	public static StatusCodes instance = null;

	static {
		// Creating the one instance here stores it in instance through the constructor.
		new StatusCodes();
	}

	public final int MODE_ONE = 1;
	public final int MODE_TWO = 2;
	public final int MODE_THREE = 3;

	@SuppressWarnings("unused")
	private StatusCodes() {
		instance = this;
	}

}
