/*
 * Adapter passed as onDenied to PermissionReceiver: casts its argument to UsbDevice, calls
 * UsbDeviceMonitor.rejectDevice and returns o.a.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class RejectCallback extends f implements ag {
    private final UsbDeviceMonitor monitor;

    public RejectCallback(UsbDeviceMonitor usbDeviceMonitor){
        monitor = usbDeviceMonitor;
    }

    @Override
    public final Object a(Object device) {
        this.monitor.rejectDevice((UsbDevice)device);
        return o.a;
    }
}
