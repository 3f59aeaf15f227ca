/*
 * Single shared start message; equality is by exact class and the hash is the status byte.
 * toString comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class StartMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xFA;
	
	public static final StartMessage INSTANCE = new StartMessage();
	
	
	private StartMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == StartMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
