/*
 * Applied to one endpoint and ring buffer pair from the pump's ringBuffers, it starts a
 * ForwardLoop that passes that buffer's chunks to the pump's data handler.
 */
package com.solroria.usb.bulk;

import android.hardware.usb.UsbEndpoint;

import scala.ag;
import scala.al;
import scala.e.f;
import scala.e.o;
import scala.t;

public final class StartForwardLoop  extends f implements ag {

    private final BulkPump pump;

    public StartForwardLoop(BulkPump pump) {
        if (pump == null) {
            throw new NullPointerException();
        }
        this.pump = pump;
    } /* ctor */

    public final Object a(Object endoint_buffer) {
        final al tuple = ((al) endoint_buffer);
        if (tuple == null) {
            throw new t(tuple);
        }
        final UsbEndpoint endpoint = ((UsbEndpoint) tuple.a());
        final RingBuffer ringBuffer = ((RingBuffer) tuple.e());
        final BulkPump.ForwardLoop fthread = pump.new ForwardLoop(endpoint, ringBuffer);
        // The thread is recorded before it starts, so isActive sees it as soon as it runs.
        pump.forwardLoops.e(fthread);
        fthread.start();
        return (o.a);
    } /* apply */
}
