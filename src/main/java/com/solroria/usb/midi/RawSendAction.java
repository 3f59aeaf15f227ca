/*
 * Writes one byte array to a single driver by passing a BulkWriteFunction to its outSink, and does
 * nothing when the data are null or the driver has no connection.
 */
package com.solroria.usb.midi;

import com.solroria.usb.bulk.BulkWriteFunction;

import scala.ag;
import scala.e.o;

public final class RawSendAction extends scala.e.f implements ag {
    private final byte[] data;

    public RawSendAction(byte[] bArr) {
        data = bArr;
    }

    @Override
    public final Object a(Object obj) {
        UsbMidiDriver usbDriver = (UsbMidiDriver) obj;
        byte[] bArr = data;
        if (bArr != null && usbDriver.getConnection() != null) {
            usbDriver.outSink.b(new BulkWriteFunction(usbDriver, bArr));
        }
        return o.a;
    }
}
