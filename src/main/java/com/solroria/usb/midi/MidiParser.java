/*
 * Decodes USB-MIDI event packets read from USB endpoints into MIDI events. parse feeds the
 * received bytes to ParseTask, which reads each packet's header byte: the upper nibble is the
 * cable and the lower nibble, the code index number, decides how the three following bytes become
 * a message. System exclusive data can span several packets and several parse calls, so its bytes
 * collect in a SysexBuffer kept per endpoint and cable until an end packet yields one
 * SystemExclusiveMessage. parse is synchronized because that state is shared between calls.
 */
package com.solroria.usb.midi;

import android.hardware.usb.UsbEndpoint;

import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelPressure;
import com.solroria.midi.channel.ControlChange;
import com.solroria.midi.channel.NoteOff;
import com.solroria.midi.channel.NoteOn;
import com.solroria.midi.channel.PitchBend;
import com.solroria.midi.channel.PolyPressure;
import com.solroria.midi.channel.ProgramChange;
import com.solroria.midi.message.common.SongPositionPointerMessage;
import com.solroria.midi.message.common.SongSelectMessage;
import com.solroria.midi.message.common.SystemExclusiveMessage;
import com.solroria.midi.message.common.TimeCodeQuarterFrameMessage;
import com.solroria.midi.message.common.TuneRequestMessage;
import com.solroria.midi.message.realtime.ActiveSensingMessage;
import com.solroria.midi.message.realtime.ContinueMessage;
import com.solroria.midi.message.realtime.StartMessage;
import com.solroria.midi.message.realtime.StopMessage;
import com.solroria.midi.message.realtime.SystemResetMessage;
import com.solroria.midi.message.realtime.TimingClockMessage;
import com.app.util.HexUtils;
import com.app.util.Log2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import scala.ag;
import scala.ah;
import scala.collection.c.x;
import scala.collection.d.an;
import scala.collection.d.ao;
import scala.collection.d.be;
import scala.collection.d.k;
import scala.e.o;
import scala.e.p;
import scala.t;
import scala.u;
import scala.v;
import scala.z;

public final class MidiParser {

    /**
     * Per-endpoint tables, each mapping a cable number to that cable's SysexBuffer; ParseTask adds
     * entries on first use.
     */
    final an portsByEndpoint = (an) ao.a.a(x.a);

    /**
     * Collects one system exclusive message for a single endpoint and cable across its start,
     * continue and end packets.
     */
    public final class SysexBuffer {

        private final ByteBuffer buffer;

        public SysexBuffer() {
            // Holds at most 64 bytes of one message, with 0xF0 and 0xF7 included. Any more makes
            // put throw, and parse catches and logs that; the next message's 0xF0 starts afresh.
            buffer = ByteBuffer.allocate(64);
        }

        /**
         * A 0xF0 byte discards whatever was collected before it, so a sysex left unfinished is
         * dropped when the next one starts. Returns null every time, as no message is complete
         * yet.
         */
        public final MidiMessage addByte(byte b) {
            if (b == (byte) 0xF0) ((Buffer) buffer).clear();
            buffer.put(b);
            return null;
        }

        /**
         * Appends the final byte, builds one SystemExclusiveMessage from all collected bytes and
         * leaves the buffer empty for the next message.
         */
        public final MidiMessage finishSysex(byte b) {
            buffer.put(b);
            // only the bytes collected for this message
            final byte[] byteArray = Arrays.copyOf(buffer.array(), buffer.position());
            k fromByte = z.b(byteArray);

            //delete headerByte
            boolean hasHeader = byteArray[0] == -16;
            // Example: after packets 04 F0 43 10 and 05 F7 the array holds F0 43 10 F7, length 4;
            // byteArray[0] is -16, the signed 0xF0, so sysexstart is 1 and the header byte is
            // skipped.
            int sysexstart = !hasHeader ? 0 : 1;
            // The upper bound is length - 1 when the checked byte equals -9, the signed 0xF7,
            // leaving the last index out; otherwise it is the full length.
            final byte[] sysexdata = (byte[]) fromByte.a_(sysexstart, p.c(z.b(byteArray).C()) == -9 ? byteArray.length - 1 : byteArray.length);

            final MidiMessage sysexmessage = new SystemExclusiveMessage(sysexdata);

            ((Buffer) buffer).clear();
            return sysexmessage;

        }
    }

    /**
     * Null data gives an empty list. A failure while decoding is logged with a hex dump of data,
     * and any events added before it are still returned.
     */
    public synchronized final Collection parse(final UsbEndpoint usbEndpoint, final byte[] data) {
        final ArrayList events = new ArrayList();
        if (data == null) {
            return events;
        }
        try {
            z.b(data).e(4).b(new ParseTask(usbEndpoint, events));

        } catch (Throwable throwable) {
            Log2.warn(throwable);
            Log2.debug(new be()
                    .d("Data ")
                    .d(HexUtils.toHex(data))
                    .toString());
        }
        return events;
    }

    /**
     * Decodes one four-byte packet from endpoint and appends at most one UsbMidiEvent to events.
     */
    private final class ParseTask extends scala.e.f implements ag {
        private final UsbEndpoint endpoint;
        private final ArrayList events;

        ParseTask(UsbEndpoint endpoint2, ArrayList events2) {
            this.endpoint = endpoint2;
            this.events = events2;
        }

        @Override
        public final Object a(Object obj) {
            final byte[] buffered = (byte[]) obj;
            // Header 0x19, for example, gives cable 1 here and code index 9, Note On, below.
            final int cableNumber = buffered[0] >> 4;

            // The first packet from an endpoint creates its cable table; later packets, also in
            // later parse calls, reuse it, so a sysex split across reads keeps filling the same
            // buffer.
            v maybePorts = portsByEndpoint.g(endpoint);
            final an ports;
            if (maybePorts instanceof ah) {
                ports = (an) ((ah) maybePorts).a;
            } else {
                if (!u.a.equals(maybePorts)) {
                    throw new t(maybePorts);
                }
                ports = (an) ao.a.a(x.a);
                portsByEndpoint.c(endpoint, ports);
            }

            // Likewise one SysexBuffer per cable, so sysex data on different cables of one
            // endpoint stay apart.
            v maybeSysex = ports.g(Integer.valueOf(cableNumber));
            final SysexBuffer sysex;
            if (maybeSysex instanceof ah) {
                sysex = (SysexBuffer) ((ah) maybeSysex).a;
            } else {
                if (!u.a.equals(maybeSysex)) {
                    throw new t(maybeSysex);
                }
                sysex = new SysexBuffer();
                ports.c(Integer.valueOf(cableNumber), sysex);
            }

            MidiMessage message = null;
            switch (buffered[0] & 15) { //code index number
                case 0:
                case 1:
                    // no message for these code index numbers
                    break;

                case 2: //two byte common message
                    switch (buffered[1]) {
                        case (byte) 0xF1: //Time Code Quarter Frame
                            message = new TimeCodeQuarterFrameMessage(buffered[2]);
                            break;
                        case (byte) 0xF3: //Song Select
                            message = new SongSelectMessage(buffered[2]);
                            break;
                        default:
                            // Status bytes other than 0xF1 and 0xF3 throw, which parse catches and
                            // logs.
                            throw new t(buffered[1]);
                    }
                    break;

                case 3: //three byte common message
                    if ((byte) 0xF2 == buffered[1]) {
                        message = new SongPositionPointerMessage(buffered[2], buffered[3]);
                    } else {
                        throw new t(buffered[1]);
                    }
                    break;

                // These bytes never complete a message, so no event is added; a 0xF0 among them
                // restarts this cable's buffer.
                case 4: //sysex starts or continues
                    sysex.addByte(buffered[1]);
                    sysex.addByte(buffered[2]);
                    message = sysex.addByte(buffered[3]);
                    break;

                case 5: //single byte common message or sysex end
                    switch (buffered[1]) {
                        case (byte) 0xF6: //tune request
                            message = TuneRequestMessage.INSTANCE;
                            break;
                        default:
                            // Any byte but 0xF6 is taken as the last byte of the sysex collected
                            // on this cable.
                            message = sysex.finishSysex(buffered[1]);
                            break;
                    }
                    break;

                case 6: //sysex ends with two bytes
                    sysex.addByte(buffered[1]);
                    message = sysex.finishSysex(buffered[2]);
                    break;

                case 7: //sysex ends with three bytes
                    sysex.addByte(buffered[1]);
                    sysex.addByte(buffered[2]);
                    message = sysex.finishSysex(buffered[3]);
                    break;

                case 8: //Note Off
                    // buffered[1] is the full status byte, channel included, followed by the two
                    // data bytes.
                    message = new NoteOff(buffered[1], buffered[2], buffered[3]);
                    break;
                case 9: //Note On, velocity 0 is a Note Off
                    message = (buffered[3] == 0
                            ? new NoteOff(buffered[1], buffered[2], buffered[3])
                            : new NoteOn(buffered[1], buffered[2], buffered[3]));
                    break;
                case 10: //Aftertouch
                    message = new PolyPressure(buffered[1], buffered[2], buffered[3]);
                    break;
                case 11: //Control Change
                    message = new ControlChange(buffered[1], buffered[2], buffered[3]);
                    break;
                // Program Change and Channel Pressure carry one data byte, so buffered[3] is not
                // read for either.
                case 12: //Program Change
                    message = new ProgramChange(buffered[1], buffered[2]);
                    break;
                case 13: //Channel Pressure
                    message = new ChannelPressure(buffered[1], buffered[2]);
                    break;
                case 14: //Pitch Bend
                    message = new PitchBend(buffered[1], buffered[2], buffered[3]);
                    break;


                case 15: //single byte
                    // Masking with (byte) 0xFF, which is -1, leaves the signed byte value that the
                    // case constants match; any other byte, such as 0xF9, yields no message.
                    switch ((byte) 0xFF & buffered[1]) {
                        case (byte) 0xF8:
                            message = TimingClockMessage.INSTANCE;
                            break;
                        case (byte) 0xFA:
                            message = StartMessage.INSTANCE;
                            break;
                        case (byte) 0xFB:
                            message = ContinueMessage.INSTANCE;
                            break;
                        case (byte) 0xFC:
                            message = StopMessage.INSTANCE;
                            break;
                        case (byte) 0xFE:
                            message = ActiveSensingMessage.INSTANCE;
                            break;
                        case (byte) 0xFF:
                            message = SystemResetMessage.INSTANCE;
                            break;
                    }
                    break;

                default:
                    throw new t(buffered[0] & 15);
            }
            // A null message adds nothing; otherwise the message is wrapped and appended.
            return message == null ? o.a : Boolean.valueOf(events.add(message != null ? new UsbMidiEvent(message) : null));
        }
    }
}
