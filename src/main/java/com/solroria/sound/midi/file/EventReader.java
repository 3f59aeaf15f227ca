/*
 * Decodes one MIDI file event from the input, given a status byte already read by the caller.
 * Channel messages take one or two data bytes, and meta events read a variable-length block that
 * is then parsed by meta type. System exclusive blocks, short or unknown meta data and unknown
 * status values are consumed and yield null, so the caller keeps its position in the stream. A
 * byte below 128 in status position is handled as running status by pushing it back and retrying
 * with the previous status.
 */
package com.solroria.sound.midi.file;

import android.util.Log;

import com.app.util.HexUtils;
import com.app.util.Log2;
import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelPressure;
import com.solroria.midi.channel.ControlChange;
import com.solroria.midi.channel.NoteOff;
import com.solroria.midi.channel.NoteOn;
import com.solroria.midi.channel.PitchBend;
import com.solroria.midi.channel.PolyPressure;
import com.solroria.midi.channel.ProgramChange;
import com.solroria.midi.meta.CopyrightNotice;
import com.solroria.midi.meta.CuePoint;
import com.solroria.midi.meta.DeviceName;
import com.solroria.midi.meta.EndOfTrack;
import com.solroria.midi.meta.InstrumentName;
import com.solroria.midi.meta.KeySignature;
import com.solroria.midi.meta.Lyrics;
import com.solroria.midi.meta.Marker;
import com.solroria.midi.meta.MetaMessage;
import com.solroria.midi.meta.ProgramName;
import com.solroria.midi.meta.SequenceNumber;
import com.solroria.midi.meta.SequencerSpecificMeta;
import com.solroria.midi.meta.SetTempo;
import com.solroria.midi.meta.SmpteOffset;
import com.solroria.midi.meta.Text;
import com.solroria.midi.meta.TimeSignature;
import com.solroria.midi.meta.TrackName;
import com.solroria.util.hex.HexEncoder;

import java.io.IOException;

import scala.collection.d.be;
import scala.e.r;

public final class EventReader
{
	public static final EventReader INSTANCE;
	
	private EventReader()
	{
	}

	/**
	 * Reads one event with the given status byte; a data byte in status position is pushed back
	 * and the running status is used instead.
	 */
	static MidiMessage readEventMessage(int theType, MidiInputStream theInput, int theRunningStatus, r statusRef) throws IOException
	{
		// The high nibble picks the message kind and the low nibble is the channel; for example
		// 0x93 gives 144 (NoteOn) on channel 3.
		switch (theType & 0xf0)
		{
		case 128:
			return new NoteOff(theType & 0xf, (byte) theInput.read(), (byte) theInput.read());
		case 144:
			return new NoteOn(theType & 0xf, (byte) theInput.read(), (byte) theInput.read());
		case 160:
			return new PolyPressure(theType & 0xf, (byte) theInput.read(), (byte) theInput.read());
		case 176:
			return new ControlChange(theType & 0xf, (byte) theInput.read(), (byte) theInput.read());

		case 192:
			return new ProgramChange(theType & 0xf, (byte) theInput.read());

		case 208:
			return new ChannelPressure(theType & 0xf, (byte) theInput.read());

		case 224:
			return new PitchBend(theType & 0xf, (byte) theInput.read(), (byte) theInput.read());

		// Status bytes 0xF0 to 0xFF are not channel messages, so the whole byte is matched instead
		// of only its high nibble.
		case 240:
			switch (theType)
			{
			// Both system exclusive forms carry a variable-length block that is read and dropped
			// so the next event starts at the right byte.
			case 240:
				
				theInput.readBytes(theInput.readVarLength());
				return null;

			case 247:

				theInput.readBytes(theInput.readVarLength());
				return null;

			case 255:
				// The meta type byte comes first, then the length and data; the data is always
				// read in full before the type is checked, which keeps the stream aligned even
				// when the type is ignored.
				int metaType = theInput.read();
				byte data[] =  theInput.readBytes(theInput.readVarLength());
				switch (metaType)
				{
				case 0:
					if (data.length < 2)
						return null;
					// Two bytes form a 16-bit big-endian value; the masks stop sign extension of
					// the byte values, so 0x01 0x02 gives 258.
					return new SequenceNumber((data[0] << 8 & 65280) | data[1] & 255);
				case 1:
					return new Text(MetaMessage.decodeLatin1(data));
				case 2:
					return new CopyrightNotice(MetaMessage.decodeLatin1(data));
				case 3:
					return new TrackName(MetaMessage.decodeLatin1(data));
				case 4:
					return new InstrumentName(MetaMessage.decodeLatin1(data));
				case 5:
					return new Lyrics(MetaMessage.decodeLatin1(data));
				case 6:
					return new Marker(MetaMessage.decodeLatin1(data));
				case 7: 
					return new CuePoint(MetaMessage.decodeLatin1(data));
				case 8: 
					return new ProgramName(MetaMessage.decodeLatin1(data));
				case 9: 
					return new DeviceName(MetaMessage.decodeLatin1(data));
				case 47:
					return EndOfTrack.INSTANCE;
				case 81: 
					if (data.length < 3)
						return null;
					// Three bytes form a 24-bit big-endian value; for example 0x07 0xA1 0x20 gives
					// 500000.
					return new SetTempo((data[0] << 16 & 16711680) | (data[1] << 8 & 65280) | data[2] & 255);
				case 84: 
					if (data.length < 5)
						return null;
					return new SmpteOffset(data[0], data[1], data[2], data[3], data[4]);
				case 88: 
					if (data.length < 4)
						return null;
					return new TimeSignature(data[0], data[1], data[2], data[3]);
				case 89: 
					if (data.length < 2)
						return null;
					return new KeySignature(data[0], data[1]);
				case 127:
					return new SequencerSpecificMeta(data);
				default:
					Log.e("SoundServiceClient", "unknown meta type " + metaType + " data " + HexEncoder.toHexString(data));
					return null;
				}
	
			default:
				byte[] eventData =  theInput.readBytes(theInput.readVarLength());
				Log2.warn((new be()).d("unknown/unexpected event type ").d(theType).d(" ").d(eventData.length).d(" ").d(HexUtils.toHex(eventData)).toString());
				return null;
			}
			
			// Any byte below 128 lands here, because 0x00 to 0x70 match no case above.
			default:
				// The byte is pushed back so it becomes the first data byte of the retried event;
				// with running status 0x90 and bytes 0x3C 0x40, the retry builds a NoteOn on
				// channel 0 with 0x3C and 0x40.
				theInput.unread(theType);
				statusRef.a = theRunningStatus;
				theType = theRunningStatus;
				return readEventMessage(theType, theInput, theRunningStatus, statusRef);
		}
		
	}

	static
	{
		INSTANCE = new EventReader();
	}
}
