/*
 * Each application creates and queues one read request for the endpoint; the int argument is
 * ignored. The request gets a fresh buffer of one max packet size and client data naming the
 * endpoint, buffer and ring buffer. BulkPump's read loop uses that client data when the request
 * completes.
 */
package com.solroria.usb.bulk;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import com.app.util.AndroidVersions;

import java.nio.ByteBuffer;

import scala.ag;
import scala.an;
import scala.e.i;
import scala.e.p;

/**
 * A function creating and queueing a read request.
 */
public final class SubmitReadRequest extends i implements ag {
    private final BulkPump pump;
    private final UsbEndpoint endpoint;
    private final RingBuffer ringBuffer;

    public SubmitReadRequest(BulkPump pump, UsbEndpoint ep, RingBuffer b) {
        if (pump == null) {
            throw new NullPointerException();
        }
        this.pump = pump;
        endpoint = ep;
        ringBuffer = b;
    }

    public final Object a(Object i) {
        return (b(p.e(i)));
    }

    public final boolean b(int i) {
        final ByteBuffer buffer =
                ByteBuffer.wrap(new byte[endpoint.getMaxPacketSize()]);
        final UsbRequest request;
        // Below Jelly Bean MR1 a MyUsbRequest is used, and the read loop asks it for its native
        // byte count when the buffer position stays at zero.
        if (AndroidVersions.isAtLeastJellyBeanMr1())
            request = new UsbRequest();
        else
            request = new MyUsbRequest();
        final boolean queued;
        request.initialize(pump.connection, endpoint);
        request.setClientData(new an(endpoint, buffer, ringBuffer));
        queued = request.queue(buffer, endpoint.getMaxPacketSize());
        // A request that could not be queued is never completed, so it is closed here.
        if (!queued) request.close();
        return (queued);
    }
}
