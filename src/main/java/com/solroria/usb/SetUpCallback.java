/*
 * Adapter used as onGranted, both by PermissionReceiver and directly when permission is already
 * held: casts to UsbDevice, calls UsbDeviceMonitor.setUpDevice and returns o.a.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class SetUpCallback extends f implements ag {
    private final UsbDeviceMonitor monitor;

    public SetUpCallback(UsbDeviceMonitor usbDeviceMonitor){
        monitor = usbDeviceMonitor;
    }

    @Override
    public final Object a(Object device) {
        this.monitor.setUpDevice((UsbDevice)device);
        return o.a;
    }
}
