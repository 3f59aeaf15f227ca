/*
 * Single shared timing clock message; equality is by exact class and the hash is the status byte.
 * toString comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class TimingClockMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xF8;
	
	public static final TimingClockMessage INSTANCE = new TimingClockMessage();

	
	private TimingClockMessage() {
	}

	
	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == TimingClockMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
