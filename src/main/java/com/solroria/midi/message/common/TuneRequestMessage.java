/*
 * A single shared tune request message; equality holds for any object of exactly this class.
 */
package com.solroria.midi.message.common;

public class TuneRequestMessage extends CommonMessage {
	
	private static final int STATUS_BYTE = 0xF6;
	
	/**
	 * The only instance created, since the constructor is private.
	 */
	public static final TuneRequestMessage INSTANCE = new TuneRequestMessage();
	
	
	private TuneRequestMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == TuneRequestMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}


	@Override
	public String toString() {
		return "tune request";
	}
}
