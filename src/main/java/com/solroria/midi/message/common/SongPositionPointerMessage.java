/*
 * Holds a song position built from two 7-bit data bytes; equality and the hash use that value
 * alone.
 */
package com.solroria.midi.message.common;

public final class SongPositionPointerMessage extends CommonMessage {
	
	private static final int STATUS_BYTE = 0xF2;

	
	public final int songPosition;


	public SongPositionPointerMessage(int data1, int data2) {
		// data1 gives the low 7 bits and data2 the high 7. For example, 0x10 and 0x02 give 16 +
		// 256 = 272, and the range is 0 to 16383.
		songPosition = (data1 & 0x7F) | ((data2 & 0x7F) << 7);
	}

	
	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}

	
	@Override
	public final boolean equals(Object o) {
		boolean r = false;
		if (o instanceof SongPositionPointerMessage && getClass() == o.getClass()) {
			final SongPositionPointerMessage msg = (SongPositionPointerMessage) o;
			r = songPosition == msg.songPosition ;
		}
		return r;
	}

	
	@Override
	public final int hashCode() {
		return songPosition;
	}


	@Override
	public final String toString() {
		return "song position pointer: position " + songPosition;
	}
}
