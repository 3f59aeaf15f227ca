/*
 * Reads one track chunk: finds the next track marker, then decodes delta-timed events into a list
 * until an end-of-track event. Ticks are summed from the deltas, and the status of the last
 * channel message is kept as running status for the event reader. It returns null when no marker
 * is found, which ends the track loop in MidiFormat.
 */
package com.solroria.sound.midi.file;

import java.io.IOException;

import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelMessage;
import com.solroria.midi.meta.EndOfTrack;

import scala.collection.c.x;
import scala.e.r;
import scala.z;

public final class TrackReader
{
	public static TrackReader INSTANCE = null;
	
	private TrackReader() 
	{
	}
	private final byte[] trackChunkId = (byte[]) scala.a_2.a(z.a(new byte[] {'M', 'T', 'r', 'k'}), scala.d.f.a.b);

	public final MidiTrack readTrack(MidiInputStream theInput) throws IOException
	{
		scala.collection.d.f events;
		if (theInput.skipUntil(trackChunkId))
		{
			// skip the four bytes following the marker
			theInput.read();
			theInput.read();
			theInput.read();
			theInput.read();

			events = (scala.collection.d.f) scala.collection.d.g.a.a(x.a);
			int tick = 0;
			// -1 marks that no channel message has been seen yet in this track.
			int runningStatusByte = -1;
			while (true)
			{
				TimedEvent timedEvent;
				// When no bytes are reported available, an end-of-track event is created at the
				// current tick, so a track without one still ends the loop.
				if (theInput.available() == 0)
				{
					timedEvent = new TimedEvent(tick, 0, EndOfTrack.INSTANCE);
				}
				else
				{
					int deltaTicks = theInput.readVarLength();
					// The byte read here is taken as the status byte; the event reader handles the
					// case where it is really a data byte.
					r status = r.a(theInput.read());
					MidiMessage message = EventReader.readEventMessage(status.a, theInput, runningStatusByte, status);
					tick += deltaTicks;
					// events that produce no message still advance the tick
					timedEvent = message == null ? null : new TimedEvent(tick, deltaTicks, message);
				}
				if (timedEvent != null)
				{
					events.e(timedEvent);
					// Only channel messages set running status; meta and system exclusive events
					// leave it unchanged.
					if (timedEvent.event instanceof ChannelMessage)
						runningStatusByte = timedEvent.event.getStatusByte();
				}
				if (timedEvent != null)
				{
					MidiMessage message = timedEvent.event;
					EndOfTrack stop = EndOfTrack.INSTANCE;
					// The loop ends on the shared end-of-track instance, whether it was read from
					// the data or created above.
					if (message == null ? stop == null : message.equals(stop))
						break;
				}
			}
		}
		else
			return null;
		return new MidiTrack(events);
	}
	static
	{
		INSTANCE = new TrackReader();
	}
}
