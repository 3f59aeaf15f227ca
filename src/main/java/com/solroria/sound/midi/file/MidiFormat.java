/*
 * Holds the header marker and file type constants, and reads every track in a stream into a list.
 */
package com.solroria.sound.midi.file;

import java.io.IOException;

import scala.collection.ay;
import scala.collection.c.x;
import scala.z;

public final class MidiFormat
{
	public static MidiFormat INSTANCE = null;
	
	private MidiFormat()
	{
	}
	public final byte[] HEADER_CHUNK_ID = (byte[]) scala.a_2.a(z.a(new byte[] {'M', 'T', 'h', 'd'}), scala.d.f.a.b);
	public final byte[] HEADER_LENGTH = (byte[]) scala.a_2.a(z.a(new byte[] {0, 0, 0, 6}), scala.d.f.a.b);
	public final int FILE_TYPE_0	= 0;
	final int FILE_TYPE_1 = 1;
	public final int FILE_TYPE_2 = 2;

	public static ay readTracks(MidiInputStream theInput) throws IOException
	{
		scala.collection.d.f tracks = (scala.collection.d.f) scala.collection.d.g.a.a(x.a);
		// Tracks are read until the track reader returns null, which happens once no further track
		// marker is found, so an input with no tracks yields an empty list.
		for (MidiTrack track = TrackReader.INSTANCE.readTrack(theInput); track != null; track = TrackReader.INSTANCE.readTrack(theInput))
			tracks.e(track);
		return tracks;
	}
	static
	{
		INSTANCE = new MidiFormat();
	}
}
