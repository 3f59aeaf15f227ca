/*
 * Single shared continue message; equality is by exact class and the hash is the status byte.
 * toString comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class ContinueMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xFB;
	
	public static final ContinueMessage INSTANCE = new ContinueMessage();
	
	
	private ContinueMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == ContinueMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
