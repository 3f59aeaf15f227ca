/*
 * Logs a warning naming the given device and returns o.a; searchAttachedDevices applies it to the
 * devices that it does not hand to DeviceSetupAction.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;

import com.app.util.Log2;

import scala.ag;
import scala.collection.d.be;
import scala.e.f;
import scala.e.o;

public final class IgnoreNonMidiCallback extends f implements ag {
    @Override
    public final Object a(Object o1) {
        UsbDevice device = (UsbDevice) o1;
        Log2.warn(new be().d("USB: Ignoring non-midi-compliant usb device ").d(device).toString());
        return o.a;
    }
}
