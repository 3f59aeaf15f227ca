/*
 * Carries a song number and compares, hashes and prints by that number.
 */
package com.solroria.midi.message.common;

public final class SongSelectMessage extends CommonMessage {
	
	private static final int STATUS_BYTE = 0xF3;

	
	public final int songNumber;


	/**
	 * Stored as given, with no masking to 7 bits, so values outside the data-byte range pass
	 * through.
	 */
	public SongSelectMessage(int songNumber) {
		this.songNumber = songNumber;
	}
	

	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}

	
	@Override
	public final boolean equals(Object o) {
		boolean r = false;
		if (o instanceof SongSelectMessage && getClass() == o.getClass()) {
			final SongSelectMessage msg = (SongSelectMessage) o;
			r = songNumber == msg.songNumber;
		}
		return r;
	}
	
	
	@Override
	public final int hashCode() {
		return songNumber;
	}


	@Override
	public final String toString() {
		return "song select: song number " + songNumber;
	}
}
