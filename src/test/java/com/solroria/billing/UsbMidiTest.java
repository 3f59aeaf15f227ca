/*
 * Exercises the app's USB-MIDI path under Robolectric, with three shadows in place of the host's
 * USB stack: UsbHost keeps the connection the app opens, HeldRequest parks each queued read
 * request with its buffer, and Connection hands answered requests back from requestWait. The send
 * helper plays the keyboard by filling the oldest parked buffer and moving its request to the
 * answered queue, so the static queues are what couple the test thread to the app's read loop.
 * Because they are static and outlive each test, the first test clears them before the attach. A
 * separate test feeds MidiParser directly with an overlong system-exclusive dump.
 */
package com.solroria.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.preference.PreferenceManager;

import com.solroria.AndroidHost;
import com.solroria.grandpiano.PianoActivityFree;
import com.solroria.grandpiano.PianoAppFree;
import com.solroria.iab.helper.Purchase;
import com.solroria.midi.message.common.SystemExclusiveMessage;
import com.solroria.sound.midi.event.EventHolder;
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthServiceBinder;
import com.solroria.usb.midi.MidiParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.shadows.ShadowUsbRequest;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Config line installs the three nested shadows for every test in the class, so any
 * UsbManager, UsbRequest or UsbDeviceConnection the app touches goes through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { UsbMidiTest.UsbHost.class, UsbMidiTest.HeldRequest.class, UsbMidiTest.Connection.class })
public class UsbMidiTest {
    /** cable 0, code index 9: note on, channel 1, key 60, velocity 100 */
    private static final byte[] NOTE_ON = { 0x09, (byte) 0x90, 60, 100 };
    /** code index 11: channel 1's volume at 100, as a keyboard reports its controls when plugged in */
    private static final byte[] VOLUME = { 0x0B, (byte) 0xB0, 7, 100 };
    /** code index 14: channel 1's pitch bend at its centre, 8192: low seven bits 0, high 64 */
    private static final byte[] BEND_CENTRE = { 0x0E, (byte) 0xE0, 0, 64 };
    // The cast throws ClassCastException when the test instance is built if the running
    // application is any other class.
    private final PianoAppFree app = (PianoAppFree) RuntimeEnvironment.getApplication();

    /** Robolectric's USB host, keeping the connection the app opens: its shadow is the device's end. */
    @Implements(UsbManager.class)
    public static class UsbHost extends ShadowUsbManager {
        /**
         * Volatile so the test thread sees a connection opened on any other thread; each
         * openDevice overwrites it, so only the most recent connection is kept.
         */
        static volatile UsbDeviceConnection opened;

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            return opened = super.openDevice(device);
        }
    }

    /**
     * Android's USB host holds each read request the app queues until the device answers it, and
     * requestWait hands back the answered ones. Robolectric's queue waits on a pipe for the
     * device's bytes, and its requestWait hands back the last request at once, answered or not.
     */
    @Implements(UsbRequest.class)
    public static class HeldRequest extends ShadowUsbRequest {
        /**
         * Requests the app has handed over that the keyboard has not answered yet, oldest first;
         * send takes from the head.
         */
        static final LinkedBlockingQueue<UsbRequest> queued = new LinkedBlockingQueue<>();
        /**
         * Requests whose buffers send has filled, in the order filled; requestWait removes each,
         * so an answer is returned at most once.
         */
        static final LinkedBlockingQueue<UsbRequest> answered = new LinkedBlockingQueue<>();
        /**
         * The real UsbRequest is needed because requestWait must return that object, not the
         * shadow.
         */
        @RealObject UsbRequest request;
        ByteBuffer buffer;

        @Implementation
        protected boolean queue(ByteBuffer buffer, int length) {
            // The buffer is kept so send can write straight into the buffer the app will read; the
            // length is not kept, so the buffer must be array-backed and hold at least four bytes.
            this.buffer = buffer;
            // add on an unbounded LinkedBlockingQueue always returns true, so queuing never
            // reports failure to the app.
            return queued.add(request);
        }
    }

    @Implements(UsbDeviceConnection.class)
    public static class Connection extends ShadowUsbDeviceConnection {
        /** Waits a little for an answered request, so a closing read loop sees it is to stop. */
        @Implementation
        protected UsbRequest requestWait() {
            try {
                // Yields null both when no answer arrives within 10 ms and on interrupt, so the
                // caller never gets an exception from here.
                return HeldRequest.answered.poll(10, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    /** The keyboard answers the oldest read request the app has queued with the packet. */
    private static void send(byte[] packet) throws InterruptedException {
        // A timeout yields null, which fails the assertion with its message rather than a
        // NullPointerException further down.
        UsbRequest request = HeldRequest.queued.poll(5, TimeUnit.SECONDS);
        assertNotNull("no read request queued", request);
        ByteBuffer buffer = ((HeldRequest) Shadow.extract(request)).buffer;
        // Copies into the backing array from index 0 regardless of position, overwriting whatever
        // the buffer held.
        System.arraycopy(packet, 0, buffer.array(), 0, packet.length);
        // Position 4 after a four-byte packet tells the reader how many bytes the answer holds.
        buffer.position(packet.length);
        // Only after the buffer is filled does the request reach requestWait, so the reader never
        // sees a half-written packet.
        HeldRequest.answered.add(request);
    }

    /** A USB-MIDI keyboard: a MIDI streaming interface (audio class, subclass 3), bulk in and out. */
    private UsbDevice attachKeyboard() {
        UsbInterface midi = new UsbInterface(0, 0, "MIDI", 1, 3, 0);
        // 0x81 has the direction bit set, making it endpoint 1 in, and 0x01 is endpoint 1 out;
        // type 2 is bulk, and a maximum of 4 bytes fits one USB-MIDI event.
        midi.setEndpoints(new UsbEndpoint[] { new UsbEndpoint(0x81, 2, 4, 0), new UsbEndpoint(0x01, 2, 4, 0) });
        UsbConfiguration config = new UsbConfiguration(1, "MIDI", 0, 50);
        config.setInterfaces(new UsbInterface[] { midi });
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 1, 0, 0, 0, "Maker", "Keys", "1.0",
                new UsbConfiguration[] { config }, "1", false, false, true, false, false).build(new IUsbSerialReader.Default());
        // Adding the device with permission granted lets the app open it with no permission
        // request.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    @Test
    public void attachedKeyboardPlaysTheSynthAndKeyboardNotesGoOut() throws Exception {
        // The saved USB-MIDI purchase is what lets the attach be handed on; the last test omits it
        // and expects nothing started.
        BillingHelper.savePurchase(app, new Purchase("inapp", "{\"productId\":\"grandpiano.usb_midi\",\"purchaseState\":0}"));
        UsbDevice device = attachKeyboard();
        ActivityController<PianoActivityFree> main = AndroidHost.startMain();
        // Drops services started during startup, so the next started service read below is the one
        // the attach started.
        shadowOf(app).clearStartedServices();
        // Requests left from an earlier test would be counted and answered below; clearing both
        // queues first leaves only this device's.
        HeldRequest.queued.clear();
        HeldRequest.answered.clear();
        main.newIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(device, handedOn.getParcelableExtra(UsbManager.EXTRA_DEVICE));
        // Read requests are expected in queued only after the service has received the forwarded
        // intent.
        AndroidHost.synthService.withIntent(handedOn).startCommand(0, 1);
        // plugged in, the keyboard reports its controls to each read request the app has queued,
        // at once, in the first 100 ms that the app ignores; a key pressed later still arrives
        for (int i = HeldRequest.queued.size(); i > 0; i--) send(VOLUME);
        // Waits until the app has taken back every answer through requestWait, so all volume
        // reports are consumed before the pause.
        AndroidHost.settle(HeldRequest.answered::isEmpty);
        // 150 ms lands the key press past the ignored first 100 ms with 50 ms to spare.
        Thread.sleep(150);
        // This answers a request the app queued afresh; send waits up to 5 s for one to appear.
        send(NOTE_ON);
        SynthServiceBinder synth = AndroidHost.synth(AndroidHost.synthService);
        // Key 60 on manual 0 counts as held once its entry equals flagHigh; the direct noteOn
        // below passes flagLow instead.
        AndroidHost.settle(() -> ((long[]) synth.getHeldKeys(0).a())[60] == BitFlags.instance.flagHigh);
        // commit rather than apply so the value is stored before noteOn runs; the setting "2" is
        // expected as the low nibble of status 0x92.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefKeyboard1UsbMidiOutChannel", "2").commit();
        synth.noteOn(BitFlags.instance.flagLow, 0, 62, 90);
        byte[] sent = new byte[4];
        InputStream out = shadowOf(UsbHost.opened).getOutgoingDataStream();
        // Exactly one packet is expected: code index 9 for note on, then status 0x92, key 62 and
        // velocity 90.
        assertEquals(4, out.read(sent));
        assertArrayEquals(new byte[] { 0x09, (byte) 0x92, 62, 90 }, sent);
        // the keyboard's own input sent back out: a pitch bend keeps its two halves in MIDI's order
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefUsbMidi1UsbMidi1Out", true).commit();
        // With echo turned on, the bend just received should go out byte for byte.
        send(BEND_CENTRE);
        // Polls available() until a full packet is there rather than blocking in read; an
        // IOException becomes an assertion failure.
        AndroidHost.settle(() -> {
            try {
                return out.available() >= 4;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(4, out.read(sent));
        // Bytes 0 then 64 confirm the low seven bits still come before the high seven.
        assertArrayEquals(BEND_CENTRE, sent);
        // destroying the service tears the device down
        Intent detach = new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The detach receiver exists while the device is in use and must be unregistered by
        // destroy.
        assertTrue(shadowOf(app).hasReceiverForIntent(detach));
        AndroidHost.synthService.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(detach));
    }

    @Test
    public void sysexLongerThanItsBufferLeavesTheNextWhole() {
        MidiParser parser = new MidiParser();
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 4, 0);
        // a dump of 69 bytes: 0xF0, 67 data bytes and 0xF7, three bytes a packet
        ByteBuffer dump = ByteBuffer.allocate(92).put(new byte[] { 0x04, (byte) 0xF0, 1, 1 });
        // Twenty-one packets of code index 4 carry 63 data bytes; with two after 0xF0 and two
        // before 0xF7 that makes 67, and 4 + 84 + 4 fills the 92 bytes exactly.
        for (int i = 0; i < 21; i++) dump.put(new byte[] { 0x04, 1, 1, 1 });
        // Code index 7 ends the message with three bytes, the last 0xF7; this parse's result is
        // not checked, only what the next parse yields.
        parser.parse(in, dump.put(new byte[] { 0x07, 1, 1, (byte) 0xF7 }).array());
        // then an identity request
        Collection<?> events = parser.parse(in, new byte[] { 0x04, (byte) 0xF0, 0x7E, 0x7F, 0x07, 0x06, 0x01, (byte) 0xF7 });
        // A single event shows the second parse began a fresh message rather than continuing the
        // overlong one.
        assertEquals(1, events.size());
        // The message is F0 7E 7F 06 01 F7; data holds the four bytes between the framing, with
        // both code-index bytes dropped.
        assertArrayEquals(new byte[] { 0x7E, 0x7F, 0x06, 0x01 }, ((SystemExclusiveMessage) ((EventHolder) events.iterator().next()).event).data);
    }

    @Test
    public void withoutThePurchaseTheAttachIsNotHandedOn() throws Exception {
        // No purchase is saved, so the same attach as in the first test must start no service.
        UsbDevice device = attachKeyboard();
        ActivityController<PianoActivityFree> main = AndroidHost.startMain();
        shadowOf(app).clearStartedServices();
        main.newIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        assertNull(shadowOf(app).getNextStartedService());
        // The service is destroyed anyway so it does not outlive the test.
        AndroidHost.synthService.destroy();
    }
}
