/*
 * Single shared active sensing message; equality is by exact class and the hash is the status
 * byte. toString comes from SystemRealTimeMessage.
 */
package com.solroria.midi.message.realtime;

public class ActiveSensingMessage extends SystemRealTimeMessage {
	
	private static final int STATUS_BYTE = 0xFE;
	
	public static final ActiveSensingMessage INSTANCE = new ActiveSensingMessage();
	
	
	private ActiveSensingMessage() {
	}


	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}
	

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == ActiveSensingMessage.class;
	}


	@Override
	public int hashCode() {
		return STATUS_BYTE;
	}
}
