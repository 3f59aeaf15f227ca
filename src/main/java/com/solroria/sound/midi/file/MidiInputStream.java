/*
 * Input stream used by the MIDI readers, adding reads for fixed byte sequences, markers, 16-bit
 * values, exact byte counts and variable-length numbers. It can push back up to two bytes, which
 * the event reader relies on when it returns a data byte read in status position.
 */
package com.solroria.sound.midi.file;

import com.app.util.HexUtils;
import com.app.util.Log2;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Arrays;

import scala.collection.d.be;

public final class MidiInputStream extends PushbackInputStream
{
	public MidiInputStream(InputStream theIn)
	{
		// Room for two pushed-back bytes; the event reader pushes back one at a time.
		super(theIn, 2);
	}

	public byte[] expectBytes(byte[] theExpected) throws IOException
	{
		byte[] got = new byte[theExpected.length];
		// A single read call is used, so a short read or a mismatch both throw, and on success the
		// expected array itself is returned.
		if (theExpected.length != read(got))
			throw new IllegalStateException((new be()).d("Different Lenght. Expected ").d(HexUtils.toHex(theExpected)).d(" got ").d(HexUtils.toHex(got)).toString());
		if (!Arrays.equals(theExpected, got))
			throw new IllegalStateException((new be()).d("Different Data. Expected ").d(HexUtils.toHex(theExpected)).d(" got ").d(HexUtils.toHex(got)).toString());
		return theExpected;
	}

	/**
	 * Reads forward byte by byte until the given marker has been read; returns false if the data ends first.
	 */
	public boolean skipUntil(byte[] theMagic) throws IOException
	{
		boolean isFound = false;
		byte[] buffer = new byte[theMagic.length];
		if (theMagic.length == read(buffer))
		{
			int skipped = 0;
			try
			{
				// The buffer acts as a sliding window: each pass drops its first byte and appends
				// the next one, until it equals the marker.
				while (!Arrays.equals(theMagic, buffer))
				{
					// The search stops and reports false as soon as available() reports no bytes,
					// while any skipped count is still logged by the finally block.
					if (available() > 0)
					{
						for (int i = 0; i < buffer.length - 1; i++)
							buffer[i] = buffer[i + 1];
						buffer[buffer.length - 1] = (byte) read();
						skipped++;
					}
					else
						return isFound;
				}
				isFound = true;
			}
			finally
			{
				if (skipped != 0)
					Log2.warn((new be()).d("Skipped ").d(skipped).d(" bytes").toString());
			}
		}
		return isFound;
	}

	public int readShort() throws IOException
	{
		// The first byte is the high one, so 0x01 0x02 gives 258.
		return read() << 8 | read();
	}

	public byte[] readBytes(int theCount) throws IOException
	{
		if (theCount < 0)
			throw new IllegalStateException((new be()).d("Tried to read ").d(theCount).d(" bytes").toString());
		// Reads happen in chunks of at most 8192 bytes, so a request for 20000 bytes takes at
		// least three reads.
		int chunkSize = Math.min(theCount, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int count = 0;
		while (count < theCount)
		{
			int n = read(chunk, 0, Math.min(chunk.length, theCount - count));
			if (n <= 0)
				break;
			out.write(chunk, 0, n);
			count += n;
		}
		// If the stream ends early, the partial data is discarded and an exception is thrown, so
		// callers always get exactly the count asked for.
		if (count != theCount)
			throw new IllegalStateException((new be()).d("Tried to read ").d(theCount).d(" bytes; got ").d(count).d(" bytes").toString());
		return out.toByteArray();
	}

	/**
	 * Reads a variable-length quantity: seven bits per byte, high bit set on all but the last byte.
	 */
	public int readVarLength() throws IOException
	{
		int val = 0;
		int bite;
		do
		{
			bite = read();
			if (bite < 0)
				throw new EOFException();
			// Each byte adds seven bits; for example 0x81 0x00 gives 1 after the first byte, then
			// (1 << 7) + 0 = 128.
			val = (val << 7) + (bite & 0x7F);
		}
		while ((bite & 0x80) != 0);
		return val;
	}
}
