/*
 * For each interface, a reads the endpoints with UsbUtils.getEndpoints and maps them through an
 * EndpointMapper that points back here, which is how interfaceFilter reaches every endpoint.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import scala.ag;
import scala.collection.c.j;
import scala.collection.c.k;
import scala.e.f;
import scala.r;

// Maps an interface to its (interface, endpoint) pairs if the filter accepts the interface
public final class InterfaceMapper extends f implements ag {
    public InterfaceMapper(UsbDevice device, r interfaceFilter) {
        this.device = device;
        this.interfaceFilter = interfaceFilter;
    }
    public  final UsbDevice device;
    public  final r  interfaceFilter;

    @Override
    public final Object a(Object usbInterface) {
        // Endpoints are read from the interface again on every call.
        return (j) UsbUtils.getEndpoints((UsbInterface)usbInterface).c(new EndpointMapper(this, (UsbInterface)usbInterface),  k.a.a());
    }
}
