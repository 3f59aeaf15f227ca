/*
 * Holds a parsed MIDI file: its time division, its list of tracks and a file type derived from
 * them, which appears only in the text form.
 */
package com.solroria.sound.midi.file;

import scala.collection.ay;
import scala.collection.d.be;

public final class MidiFile
{
	private final boolean independentTracks;
	public final int timeDivision;
	public final ay tracks;
	private final int trackCount;
	private final int fileType;

	public MidiFile(boolean theIndependentTracks, int theTimeDivision, ay theTracks)
	{
		independentTracks = theIndependentTracks;
		timeDivision = theTimeDivision;

		tracks = theTracks;
		trackCount = tracks.length();
		// One track or none gives type 0; more tracks give type 2 when they are independent and
		// type 1 otherwise, so 3 dependent tracks give type 1.
		fileType = trackCount <= 1 ? MidiFormat.INSTANCE.FILE_TYPE_0 : independentTracks ? MidiFormat.INSTANCE.FILE_TYPE_2 : MidiFormat.INSTANCE.FILE_TYPE_1;
	}

	public String toString()
	{
		return new be()
			.d("[Midi file type=").d(fileType)
			.d(", tracks=").d(trackCount)
			.d(", timeDivision=").d(timeDivision)
			.d("\n").d(tracks.a("\n")).d("]").toString();
	}
}
