/*
 * Wraps the raw system exclusive bytes; equality compares array contents and toString prints them
 * as hex.
 */
package com.solroria.midi.message.common;

import com.solroria.util.hex.HexEncoder;
import com.solroria.util.hex.NullSafeHash;

import java.util.Arrays;

public final class SystemExclusiveMessage extends CommonMessage {
	
	private static final int STATUS_BYTE = 0xF0;
	
	public final byte[] data;
	

	public SystemExclusiveMessage(byte[] data) {
		// Keeps the caller's array itself rather than a copy, so later changes to it show up in
		// this message.
		this.data = data;
	}
	

	@Override
	public final int getStatusByte() {
		return STATUS_BYTE;
	}

	
	@Override
	public final boolean equals(Object o) {
		boolean r = false;
		if (o instanceof SystemExclusiveMessage && getClass() == o.getClass()) {
			final SystemExclusiveMessage msg = (SystemExclusiveMessage) o;
			r = Arrays.equals(data, msg.data);
		}
		return r;
	}

	
	@Override
	public final int hashCode() {
		return NullSafeHash.hashOrZero(data);
	}

	
	@Override
	public final String toString() {
		return "system exclusive: " + HexEncoder.toHexString(data);
	}
}
