/*
 * Bulk-endpoint host for one USB MIDI device; the constructor runs setUp right after the base
 * class receives the manager, device and handler, and shouldClaimInterface picks which interfaces
 * are claimed.
 */
package com.solroria.usb.midi;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.solroria.usb.ClassCodes;
import com.solroria.usb.UsbUtils;
import com.solroria.usb.bulk.BulkEndpointHost;

import scala.p;

/**
 * A midi driver class for usb devices.
 */
public final class UsbMidiDriver extends BulkEndpointHost {

    public UsbMidiDriver(UsbManager usbManager, UsbDevice usbDevice, p handler) {
        super(usbManager, usbDevice, handler);
        setUp();
    }

    /**
     * Logic for claiming interfaces.
     */
    @Override
    public final boolean shouldClaimInterface(final UsbInterface usbInterface) {
        // Claimed are audio-class interfaces with MIDI streaming subclass and vendor-specific ones
        // with MIDI streaming or no subclass; all others return false.
        if (UsbUtils.instance.matchesInterface(usbInterface, ClassCodes.instance.AUDIO_CLASS, ClassCodes.instance.MIDI_STREAMING_SUBCLASS) ||
                UsbUtils.instance.matchesInterface(usbInterface, ClassCodes.instance.VENDOR_SPECIFIC_CLASS, ClassCodes.instance.MIDI_STREAMING_SUBCLASS) ||
                UsbUtils.instance.matchesInterface(usbInterface, ClassCodes.instance.VENDOR_SPECIFIC_CLASS, ClassCodes.instance.NO_SUBCLASS)) {
            return true;
        }
        return false;
    }
}
