package com.solroria.sound.midi.file;

import scala.collection.ay;
import scala.collection.d.be;

public final class MidiFile
{
	private final boolean multiTrack;
	public final int timeDivision;
	public final ay tracks;
	private final int trackCount;
	private final int fileType;

	public MidiFile(boolean theMultiTrack, int theTimeDivision, ay theTracks)
	{
		multiTrack = theMultiTrack;
		timeDivision = theTimeDivision;

		tracks = theTracks;
		trackCount = tracks.length();
		fileType = trackCount <= 1 ? MidiFormat.INSTANCE.FILE_TYPE_0 : multiTrack ? MidiFormat.INSTANCE.FILE_TYPE_2 : MidiFormat.INSTANCE.FILE_TYPE_1;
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
