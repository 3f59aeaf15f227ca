/*
 * Single shared system reset message; equality is by exact class and the hash is the status byte.
 * toString comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class SystemResetMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xFF;
	
	public static final SystemResetMessage INSTANCE = new SystemResetMessage();
	
	
	private SystemResetMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == SystemResetMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
