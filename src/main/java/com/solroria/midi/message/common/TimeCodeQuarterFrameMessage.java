/*
 * Splits one quarter-frame data byte into a type and a value, and compares messages by both
 * fields.
 */
package com.solroria.midi.message.common;

public final class TimeCodeQuarterFrameMessage extends CommonMessage {
	
	private static final int STATUS_BYTE = 0xF1;

	
	public final int quarterFrameType;
	public final int quarterFrameValue;


	public TimeCodeQuarterFrameMessage(int data) {
		// Bits 4 to 6 give the type (0 to 7) and the low four bits give the value (0 to 15). For
		// 0x35 that is type 3, value 5; bit 7 is dropped.
		quarterFrameType = (data >> 4) & 7;
		quarterFrameValue = data & 15;
	}
	

	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}

	
	@Override
	public final boolean equals(Object o) {
		boolean r = false;
		if (o instanceof TimeCodeQuarterFrameMessage && getClass() == o.getClass()) {
			final TimeCodeQuarterFrameMessage msg = (TimeCodeQuarterFrameMessage) o;
			r = quarterFrameType == msg.quarterFrameType && quarterFrameValue == msg.quarterFrameValue;
		}
		return r;
	}
	
	
	@Override
	public final int hashCode() {
		return (quarterFrameValue << 4) | quarterFrameValue;
	}

	
	@Override
	public final String toString() {
		return "midi time code quarter frame: type " + quarterFrameType + ", value " + quarterFrameValue;
	}
}
