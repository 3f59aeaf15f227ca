/*
 * Connects USB MIDI devices to the app's event streams in both directions. Bytes read by a
 * device's driver reach IncomingDataHandler, which decodes them with the shared MidiParser and
 * passes any events to each sink. Events given to consume, or one message given to send, are
 * packed by bufferPacket as four-byte USB-MIDI packets into outBuffer, and flush hands each batch
 * to sendRaw. A driver is created per device name in setUpDevice and closed and removed in
 * tearDown.
 */
package com.solroria.usb.midi;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.os.Build;

import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelMessage;
import com.solroria.midi.message.common.CommonMessage;
import com.solroria.midi.message.common.SongPositionPointerMessage;
import com.solroria.midi.message.common.SongSelectMessage;
import com.solroria.midi.message.common.SystemExclusiveMessage;
import com.solroria.midi.message.common.TimeCodeQuarterFrameMessage;
import com.solroria.midi.meta.MetaMessage;
import com.solroria.midi.message.realtime.SystemRealTimeMessage;
import com.solroria.sound.midi.event.BaseEventStream;
import com.solroria.sound.midi.event.EventHolder;
import com.solroria.sound.midi.event.EventSink;
import com.solroria.usb.ClassCodes;
import com.solroria.usb.DeviceHandler;
import com.solroria.usb.UsbUtils;
import com.app.util.Log2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import scala.ag;
import scala.ah;
import scala.collection.aj;
import scala.collection.ak;
import scala.collection.c.x;
import scala.collection.d.an;
import scala.collection.d.ao;
import scala.collection.d.be;
import scala.collection.d.f;
import scala.collection.d.g;
import scala.e.j;
import scala.e.o;
import scala.t;
import scala.u;
import scala.v;
import scala.y;
import scala.z;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public final class UsbMidiPort extends BaseEventStream implements EventSink, DeviceHandler {

    /**
     * Drivers keyed by device name; sendRaw writes to the drivers held here.
     */
    private final an devices = (an) ao.a.a(x.a);
    /**
     * One parser for every device, so its sysex state is separated by endpoint and cable.
     */
    final MidiParser parser = new MidiParser();

    private final Context context;
    /**
     * Cable number put in the upper nibble of each outgoing packet header; fixed at 0 here, valid
     * range 0 to 15.
     */
    final int cable;
    private final int maxPacketSize;
    /**
     * Collects outgoing packets; it wraps 68 bytes, but bufferPacket flushes as soon as 64 are
     * filled, after 16 packets.
     */
    private final ByteBuffer outBuffer;

    public UsbMidiPort(Context context2) {
        context = context2;
        cable = 0;//0-15
        maxPacketSize = 64;
        outBuffer = ByteBuffer.wrap(new byte[maxPacketSize + 4]);
    }

    @Override
    public final boolean acceptDevice(final UsbDevice usbDevice) {
        // The || chain stops at the first filter that matches; a device matching none is refused.
        if (UsbUtils.instance.matchesDevice(usbDevice, u.a, u.a,
                new ah(ClassCodes.instance.AUDIO_CLASS), new ah(ClassCodes.instance.MIDI_STREAMING_SUBCLASS))
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_1177), u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_1410), u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_2045), u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_2372), u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_28932), u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, new ah(ClassCodes.instance.VENDOR_ID_4661), u.a, u.a, u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, u.a, u.a, new ah(ClassCodes.instance.MISC_CLASS), u.a)
                ||
                UsbUtils.instance.matchesDevice(usbDevice, u.a, u.a, new ah(ClassCodes.instance.VENDOR_SPECIFIC_CLASS), u.a)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setUpDevice(final UsbDevice usbDevice) {
        // A name already present keeps its existing driver; otherwise a new UsbMidiDriver is built
        // with an IncomingDataHandler for its incoming data and stored under the name.
        if (!devices.i(usbDevice.getDeviceName())) {
            devices.c(y.c.a(z.a.b(usbDevice.getDeviceName()),
                            new UsbMidiDriver(UsbUtils.instance.getUsbManager(context), usbDevice,
                                    new IncomingDataHandler())
                    )
            );
        }
    }

    @Override
    public final void tearDown(String deviceName) {
        // An unknown name is only logged; for a known one the driver is closed, logged and then
        // removed, so a later setUpDevice with that name creates a fresh driver.
        v maybeExisting = devices.g(deviceName);
        if (u.a.equals(maybeExisting)) {
            Log2.info(new be()
                    .d("USB: Device ")
                    .d(deviceName)
                    .d(" not found for closing")
                    .toString());
        } else if (maybeExisting instanceof ah) {
            UsbMidiDriver usbMidiDriver = (UsbMidiDriver) (maybeExisting instanceof ah ? ((ah) maybeExisting).a : null);
            usbMidiDriver.close();
            Log2.info(new be()
                    .d("USB: Device ")
                    .d(deviceName)
                    .d(" closes ")
                    .d(usbMidiDriver)
                    .toString());
            devices.k(deviceName);

        } else {
            throw new t(maybeExisting);

        }
    }

    @Override
    public final void close() {
    }

    /**
     * RawSendAction skips a driver without a connection, so the data are dropped for it without an
     * error.
     */
    public final void sendRaw(final byte[] bs) {
        devices.k_().b(new RawSendAction(bs));
    }

    //------------------------------------------------------------------------
    //midi
    public final void send(int status, int data1, int data2) {
        // Header is the cable plus the status's upper nibble as code index: status 0x90 on cable 0
        // gives 0x09, Note On. The packet is flushed at once, one message per call.
        bufferPacket(cable << 4 | status >> 4 & 15, status, data1, data2);
        flush();
    }

    @Override
    public final void consume(final Collection events) {
        // Events are buffered by kind and flushed once after the loop, so a batch of small events
        // shares bulk transfers.
        for (EventHolder parsedEvent : (Collection<EventHolder>) events) {
            MidiMessage event = parsedEvent.event;
            if (event instanceof ChannelMessage) {
                final ChannelMessage channelMessage = (ChannelMessage) event;

                //ChannelMessage: 3 bytes  need no sysex end
                bufferPacket((cable << 4) | (channelMessage.getStatusByte() >> 4)
                        & 15, channelMessage.getStatusByte(), channelMessage.data1, channelMessage.data2);
                continue;
            } else if (event instanceof CommonMessage) {
                switch (event.getCommand()) {
                    case 0xF0: { //System Exclusive
                        byte[] sysexdata = ((SystemExclusiveMessage) event).data;

                        // The payload is framed with 0xF0 before and 0xF7 after; null or empty
                        // data add nothing between them.
                        f sysex = (f) g.a.a(x.a);
                        //start
                        sysex.e(Byte.valueOf((byte) 0xF0));

                        if(sysexdata != null && sysexdata.length > 0) {
                            sysex.c(z.b(sysexdata));
                        }

                        //end
                        sysex.e(Byte.valueOf((byte) 0xF7));
                        final ak fmb = aj.c(sysex, 3);
                        // PacketSender also receives fmb itself, which it consults to choose code
                        // index 4 or 7 for a three-byte group.
                        fmb.b(new PacketSender(this, fmb));

                        continue;
                    }


                    case 0xF1: { //SystemMessage: Time Code Quarter Frame
                        TimeCodeQuarterFrameMessage message = (TimeCodeQuarterFrameMessage) event;
                        // Second byte packs type in the upper nibble and value in the lower: type
                        // 3, value 5 gives 0x35.
                        bufferPacket((cable << 4) | 2
                                , message.getStatusByte()
                                , message.quarterFrameType << 4 | message.quarterFrameValue, 0);
                        continue;
                    }
                    case 0xF2: { //SystemMessage: Song Position Pointer
                        SongPositionPointerMessage message = (SongPositionPointerMessage) event;
                        // The 14-bit position is sent low 7 bits first: position 1000 gives 1000 &
                        // 127 = 104 and 1000 >> 7 = 7.
                        bufferPacket((cable << 4) | 3
                                , message.getStatusByte(),
                                message.songPosition & 127, message.songPosition >> 7);
                        continue;
                    }
                    case 0xF3: { //SystemMessage: Song Select
                        SongSelectMessage message = (SongSelectMessage) event;
                        bufferPacket((cable << 4) | 2, message.getStatusByte()
                                , message.songNumber, 0);
                        continue;
                    }


                    case 0xF6: { //SystemMessage: Tune Request
                        // Code index 5, a single-byte common message, with both remaining bytes
                        // zero.
                        bufferPacket((cable << 4) | 5, event.getStatusByte(), 0, 0);
                        continue;
                    }
                    // Other common commands are skipped silently; unlike meta or unknown events,
                    // no warning is logged.
                    default:
                        continue;
                }
            } else if (event instanceof SystemRealTimeMessage) {
                // Each real-time message is a single status byte, sent with code index 15.
                bufferPacket((cable << 4) | 15, event.getStatusByte(), 0, 0);
                continue;
            } else if (event instanceof MetaMessage) {
                Log2.warn("USB: Don't send meta event");
                continue;
            }
            Log2.warn("USB: Don't send unknown midi event");
        }

        //flush buffer
        flush();
    }

    /**
     * Appends one packet: header, then three MIDI bytes, each cut to its low 8 bits by the cast.
     * The position grows by 4 per call and flushes at maxPacketSize, so it stays a multiple of 4
     * no greater than 64.
     */
    public final void bufferPacket(int code, int data1, int data2, int data3) {
        outBuffer.put((byte) code);
        outBuffer.put((byte) data1);
        outBuffer.put((byte) data2);
        outBuffer.put((byte) data3);
        if (outBuffer.position() >= maxPacketSize) {
            flush();
        }
    }

    /**
     * Only what was buffered since the last clear is copied, and an empty buffer sends nothing. Up
     * to maxPacketSize bytes go out in one sendRaw; a longer batch goes to ChunkSender instead.
     * The clear readies the buffer for the next batch.
     */
    private void flush() {
        // only the packets buffered since the last flush are sent
        byte[] outArray = Arrays.copyOf(outBuffer.array(), outBuffer.position());
        if (outArray.length > 0 && outArray.length <= maxPacketSize) {
            sendRaw(outArray);
        } else if (outArray.length > maxPacketSize) {
            z.b(outArray)
                    .e(maxPacketSize)
                    .b(new ChunkSender());
        }
        ((Buffer) outBuffer).clear();
    }

    /**
     * Parses data read from a device and passes the events on to the sinks.
     */
    private final class IncomingDataHandler extends j implements ag {
        private IncomingDataHandler() {
        }

        /**
         * Called with the endpoint and the bytes read from it. Sinks are called only when parse
         * yields events, and each receives the same collection, iterated through an unmodifiable
         * view of sinks.
         */
        @Override
        public final Object a(Object obj1, Object obj2) {
            UsbEndpoint endpoint = (UsbEndpoint) obj1;
            byte[] data = (byte[]) obj2;
            UsbMidiPort port = UsbMidiPort.this;
            Collection parsedEvents = port.parser.parse(endpoint, data);
            if (!parsedEvents.isEmpty()) {
                Iterator iterator = Collections.unmodifiableList(port.sinks).iterator();
                while (iterator.hasNext()) {
                    ((EventSink) iterator.next()).consume(parsedEvents);
                }
            }
            return o.a;
        }
    }

    private final class ChunkSender extends scala.e.f implements ag {
        private ChunkSender() {
        }

        @Override
        public final Object a(Object obj) {
            // Sends one chunk to the drivers through sendRaw.
            byte[] chunk = (byte[]) obj;
            UsbMidiPort.this.sendRaw(chunk);
            return o.a;
        }
    }
}
