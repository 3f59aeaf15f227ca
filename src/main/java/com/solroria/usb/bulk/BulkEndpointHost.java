/*
 * A USB device session that sorts endpoints as they are set up: each in endpoint gets a RingBuffer
 * and read requests queued on the pump, and any other endpoint is handed to outSink. setUp then
 * starts the pump's read loop and passes its ring buffers to StartForwardLoop. Every in endpoint
 * must be set up before that, because onEndpointSetUp throws once the pump is active. Tearing down
 * an in endpoint halts the whole pump.
 */
package com.solroria.usb.bulk;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

import com.solroria.usb.UsbDeviceSession;
import com.app.util.Log2;

import scala.collection.c.x;
import scala.collection.d.f;
import scala.collection.d.g;
import scala.e.ab;
import scala.p;
import scala.y;
import scala.z;

/**
 * Reads the bulk in endpoints of a device through a {@link BulkPump} and forwards the
 * received data to the given data handler. Bulk out endpoints are collected in
 * {@link #outSink}.
 */
public abstract class BulkEndpointHost extends UsbDeviceSession {

    private final BulkPump pump;

    public final f outSink = ((f) g.a.a(x.a));

    public BulkEndpointHost(UsbManager usbManager, UsbDevice device, p dataHandler) {
        super(usbManager, device);
        pump = new BulkPump(deviceName, getConnection(), dataHandler);
    }

    @Override
    public final boolean onEndpointSetUp(UsbEndpoint ep) {
        switch (ep.getDirection()) {
            case UsbConstants.USB_DIR_IN:
                if (pump.isActive()) throw new IllegalStateException("USB: all endpoints have to be setup before BulkInEndpointPump is started");
                setUpInEndpoint(ep);
                return true;
            default:
                outSink.e(ep);
                return true;
        }
    }

    private void setUpInEndpoint(final UsbEndpoint ep) {
        final RingBuffer responses = new RingBuffer();
        // The endpoint and its ring buffer are stored on the pump so that setUp can start a
        // forward loop for them. SubmitReadRequest puts the same ring buffer into each request's
        // client data, which the read loop uses to route completed reads.
        pump.ringBuffers.c(y.c.a(z.b(ep), responses));
        // Each application of SubmitReadRequest queues one more read request on this endpoint, and
        // all of them share the responses ring buffer.
        ab.c(0, 20).
                b(new SubmitReadRequest(pump, ep, responses));
    }

    @Override
    public final void setUp() {
        super.setUp();
        if (pump.readLoop != null || !pump.forwardLoops.r())
            throw new IllegalStateException("USB: Can only be started once");
        pump.readLoop = pump.new ReadLoop();
        pump.readLoop.start();
        pump.ringBuffers.b(new StartForwardLoop(pump));
    }

    @Override
    public final boolean canTearDownEndpoint(UsbEndpoint ep) {
        final boolean canDo;
        if (UsbConstants.USB_DIR_OUT == ep.getDirection()) {
            canDo = true;
        } else {
            // Closing the pump stops every loop, not only the one serving ep.
            pump.close();
            int maxWaits = 100;
            boolean interrupted = false;
            // Waits in 10 ms steps for at most 100 counted sleeps, about one second in all; an
            // interrupted sleep is not counted.
            while (pump.isActive() && maxWaits > 0) {
                try {
                    Thread.sleep(10);
                    maxWaits--;
                } catch (InterruptedException e) {
                    Log2.logException(e);
                    interrupted = true;
                }
            }
            // The interrupt is handed back to the caller once the waiting is over.
            if (interrupted) Thread.currentThread().interrupt();
            // false means the pump's threads were still alive after every wait was used up.
            if (maxWaits <= 0)
                canDo = false;
            else
                canDo = true;
        }
        return(canDo);
    }

} /* BulkEndpointHost */
