/*
 * Single shared stop message; equality is by exact class and the hash is the status byte. toString
 * comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class StopMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xFC;
	
	public static final StopMessage INSTANCE = new StopMessage();
	
	
	private StopMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == StopMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
