package com.solroria.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthServiceBinder;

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
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.shadows.ShadowUsbRequest;
import org.robolectric.util.ReflectionHelpers;

import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { UsbMidiTest.UsbHost.class, UsbMidiTest.HeldRequest.class })
public class UsbMidiTest {
    /** cable 0, code index 9: note on, channel 1, key 60, velocity 100 */
    private static final byte[] NOTE_ON = { 0x09, (byte) 0x90, 60, 100 };
    private final PianoAppFree app = (PianoAppFree) RuntimeEnvironment.getApplication();

    /** Robolectric's USB host, keeping the connection the app opens: its shadow is the device's end. */
    @Implements(UsbManager.class)
    public static class UsbHost extends ShadowUsbManager {
        static volatile UsbDeviceConnection opened;

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            return opened = super.openDevice(device);
        }
    }

    /**
     * Android's USB host holds each request the app queues until requestWait hands it back.
     * Robolectric's holds none, so the collector may finalize a request the app has let go, and
     * its close() unregisters the connection's one request: the app's read loop then dies in
     * requestWait and no note from the keyboard arrives. Held here for the run, as a device holds
     * the requests still queued.
     */
    @Implements(UsbRequest.class)
    public static class HeldRequest extends ShadowUsbRequest {
        static final List<UsbRequest> held = new ArrayList<>();
        @RealObject UsbRequest request;

        @Implementation
        protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
            held.add(request);
            return super.initialize(connection, endpoint);
        }
    }

    /** A USB-MIDI keyboard: a MIDI streaming interface (audio class, subclass 3), bulk in and out. */
    private UsbDevice attachKeyboard() {
        UsbInterface midi = new UsbInterface(0, 0, "MIDI", 1, 3, 0);
        midi.setEndpoints(new UsbEndpoint[] { new UsbEndpoint(0x81, 2, 4, 0), new UsbEndpoint(0x01, 2, 4, 0) });
        UsbConfiguration config = new UsbConfiguration(1, "MIDI", 0, 50);
        config.setInterfaces(new UsbInterface[] { midi });
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 1, 0, 0, 0, "Maker", "Keys", "1.0",
                new UsbConfiguration[] { config }, "1", false, false, true, false, false).build(new IUsbSerialReader.Default());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * The keyboard answers each read request the app queues with a note on. Robolectric's
     * UsbRequest.queue waits on a pipe until the device's bytes are there (the app queues 20 while
     * it sets up), and its requestWait hands back the last request at once; only a flush of that
     * pipe (no public member) wakes the waiting queue without its one-second poll.
     */
    private static Thread play(AtomicBoolean stop) {
        Thread keyboard = new Thread(() -> {
            UsbRequest answered = null;
            while (!stop.get()) {
                UsbRequest queued = null;
                try {
                    queued = UsbHost.opened.requestWait();
                } catch (RuntimeException none) { }
                try {
                    if (queued == null || queued == answered) {
                        Thread.sleep(1);
                        continue;
                    }
                    answered = queued;
                    shadowOf(UsbHost.opened).writeIncomingData(NOTE_ON);
                    ((PipedOutputStream) ReflectionHelpers.getField(Shadow.extract(queued), "incomingDataPipedOutputStream")).flush();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        keyboard.start();
        return keyboard;
    }

    @Test
    public void attachedKeyboardPlaysTheSynthAndKeyboardNotesGoOut() throws Exception {
        BillingHelper.savePurchase(app, new Purchase("inapp", "{\"productId\":\"grandpiano.usb_midi\",\"purchaseState\":0}"));
        UsbDevice device = attachKeyboard();
        ActivityController<PianoActivityFree> main = AndroidHost.startMain();
        shadowOf(app).clearStartedServices();
        AtomicBoolean stop = new AtomicBoolean();
        Thread keyboard = play(stop);
        main.newIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(device, handedOn.getParcelableExtra(UsbManager.EXTRA_DEVICE));
        AndroidHost.synthService.withIntent(handedOn).startCommand(0, 1);
        SynthServiceBinder synth = AndroidHost.synth(AndroidHost.synthService);
        AndroidHost.settle(() -> ((long[]) synth.getMask(0).a())[60] == BitFlags.instance.flagHigh);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefKeyboard1UsbMidiOutChannel", "2").commit();
        synth.noteOn(BitFlags.instance.flagLow, 0, 62, 90);
        byte[] sent = new byte[4];
        assertEquals(4, shadowOf(UsbHost.opened).getOutgoingDataStream().read(sent));
        assertArrayEquals(new byte[] { 0x09, (byte) 0x92, 62, 90 }, sent);
        // destroying the service tears the device down
        Intent detach = new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED);
        assertTrue(shadowOf(app).hasReceiverForIntent(detach));
        AndroidHost.synthService.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(detach));
        stop.set(true);
        keyboard.join();
    }

    @Test
    public void withoutThePurchaseTheAttachIsNotHandedOn() throws Exception {
        UsbDevice device = attachKeyboard();
        ActivityController<PianoActivityFree> main = AndroidHost.startMain();
        shadowOf(app).clearStartedServices();
        main.newIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        assertNull(shadowOf(app).getNextStartedService());
        AndroidHost.synthService.destroy();
    }
}
