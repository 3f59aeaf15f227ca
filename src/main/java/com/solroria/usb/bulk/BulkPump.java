/*
 * Moves bulk in data from the USB connection to a data handler, using one read thread and one
 * forward thread per endpoint, all sharing the running flag. ReadLoop waits for any completed
 * request and finds its endpoint, buffer and ring buffer from the client data. It copies the
 * received bytes into that ring buffer and queues the request again. Each ForwardLoop drains its
 * ring buffer and passes the chunks, with the endpoint, to dataHandler. close clears running, and
 * isActive tells whether any of these threads is still alive.
 */
package com.solroria.usb.bulk;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import com.app.util.HexUtils;
import com.app.util.Log2;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import scala.collection.c.x;
import scala.collection.c.y;
import scala.collection.d.al;
import scala.collection.d.am;
import scala.collection.d.an;
import scala.collection.d.ao;
import scala.collection.d.be;
import scala.e.ab;
import scala.e.s;
import scala.p;
import scala.t;

public final class BulkPump implements Closeable
{

    /**
     * Stop flag shared by the read loop and every forward loop; close clears it and each loop
     * exits at its next check.
     */
    final AtomicBoolean running = new AtomicBoolean(true);
    public final p dataHandler;
    final an ringBuffers;
    /**
     * Holds the started ForwardLoop threads so that isActive can test them.
     */
    final al forwardLoops;
    /**
     * Null until setUp assigns a ReadLoop.
     */
    Thread readLoop = null;

    public final class ForwardLoop extends Thread {

        private final UsbEndpoint endpoint;
        private final RingBuffer ringBuffer;

        public ForwardLoop(UsbEndpoint endpoint, RingBuffer ringBuffer) {
            super(new be().d("USB: Forward Loop for ").
                    d(name).d(" / ").d(endpoint).toString());
            this.endpoint = endpoint;
            this.ringBuffer = ringBuffer;
        }

        @Override
        public final void run() {
            Log2.log(new be().d("USB: Forward Loop for ").d(name).d(" started").toString());
            try {
                while (running.get()) {
                    // read returns null after about 200 ms without data, and that null reaches
                    // dataHandler too; the timeout lets the loop recheck running even when nothing
                    // arrives.
                    dataHandler.a(endpoint, ringBuffer.read());
                }
            } finally {
                Log2.log(new be().d("USB: Forward Loop for ").d(name).d(" stopped").toString());
            }
        }
    }

    public BulkPump(String name, UsbDeviceConnection connection, p dataHandler) {
        this.name = name;
        this.connection = connection;
        this.dataHandler = dataHandler;
        ringBuffers = ((an) ao.a.a(x.a));
        forwardLoops = ((al) am.a.a(x.a));
    }

    public final boolean isActive()
    {
      // True while the read loop is alive or the forward loops pass the IsThreadAlive test.
      return (((readLoop != null) && (readLoop.isAlive())) || (forwardLoops.d(new IsThreadAlive())));
    }

    @Override
    public final void close()
    {
      // Logs and clears running only while threads are active, so close on an idle pump does
      // nothing.
      if (isActive()) {
        Log2.log((new be()).d("USB: Halting Loops for ").d(name).toString());
        running.set(false);
      }
    }



    public final class ReadLoop extends Thread {

        /**
         * The flag is shared by all three branches below, so only the first length determination
         * of this loop is logged.
         */
        private boolean loggedAsync;

        /**
         * The length is the buffer position if it moved. Otherwise it is the native count of a
         * MyUsbRequest, and failing that the result of a scan of the buffer. When the scan finds
         * no match, the whole limit is taken.
         */
        private int receivedLength(UsbRequest response, ByteBuffer buffer) {
            // identifies the early exit of the buffer scan below
            final Object scanMarker = new Object();
            try {
                int receivedBytes;
                if ((receivedBytes = buffer.position()) == 0) {
                    // the position did not move, so the length has to be determined otherwise
                    if (response instanceof MyUsbRequest) {
                        receivedBytes = ab.b(((MyUsbRequest) response).getReceivedByteCount(), buffer.limit());
                        // A negative count means the native library could not tell, so the buffer
                        // scan below is used.
                        if (receivedBytes >= 0) {
                            if (!loggedAsync) {
                                loggedAsync = true;
                                Log2.log("USB: async bulk -  internal structures seem to work for asynchronous bulk transmissions");
                            }
                            return (receivedBytes);
                        }
                    }
                    if (!loggedAsync) {
                        loggedAsync = true;
                        Log2.log("USB: async bulk -  analyzing buffer");
                    }
                    // look for the first checked byte whose low nibble is below 2, stepping by 4
                    final y range = ab.a(buffer.limit());
                    // CheckBufferFunction throws at the first match, carrying scanMarker and the
                    // matching index, and this ends the scan early.
                    range.a(range.a, range.b, 4).l(new CheckBufferFunction(buffer, scanMarker));
                    return (buffer.limit()); // no end found
                } else {
                    if (!loggedAsync) {
                        loggedAsync = true;
                        Log2.log("USB: async bulk -  buffer position seems to work for asynchronous bulk transmissions");
                    }
                    return (receivedBytes);
                }
            } catch (Throwable thrown) {
                // The identity test against this call's own scanMarker separates the scan's early
                // exit from real failures, which are rethrown.
                if (thrown instanceof s && ((s) thrown).a == scanMarker)
                    return (((s) thrown).d());
                throw thrown;
            }
        }

        public ReadLoop() {
            super(new be().d("USB: Read Loop for ").d(name).toString());
            loggedAsync = false;
        }

        @Override
        public void run() {
            // data arriving within the first 100 ms is ignored
            long startedAt = System.currentTimeMillis();
            // Replaces the thread name given in the constructor.
            setName("USB");
            // Runs on the loop's own thread, so the raised priority is the loop's.
            android.os.Process.setThreadPriority(-15);
            Log2.log(new be().d("USB: Read Loop priority: ").d(Integer.valueOf(android.os.Process.getThreadPriority(android.os.Process.myTid()))).toString());
            Log2.log(new be().d("USB: Read Loop for ").d(name).d(" started").toString());
            try {
                while (running.get()) {
                    UsbRequest response;
                    // requestWait blocks until some queued request completes, so running is
                    // checked again only after a request returns.
                    if ((response = connection.requestWait()) != null) {

                        final scala.an clientData = ((scala.an) response.getClientData());
                        if (clientData == null) {
                            // Every request queued by SubmitReadRequest carries client data; one
                            // without it ends the loop with an exception.
                            throw new t(clientData);
                        }
                        // The order endpoint, buffer, ring buffer matches the client data set in
                        // SubmitReadRequest.
                        UsbEndpoint endpoint = ((UsbEndpoint) clientData.a);
                        ByteBuffer buffer = ((ByteBuffer) clientData.b);
                        RingBuffer ringBuffer = ((RingBuffer) clientData.c);
                        int receivedBytes = receivedLength(response, buffer);

                        // The request is queued again either way, so the endpoint keeps delivering
                        // after data ignored during startup.
                        if ((System.currentTimeMillis() - startedAt) > 100L) {
                            byte[] payload = buffer.array();
                            // Copies in up to two parts when the data wraps. Example: with
                            // capacity 8192, writePos 8000 and 512 bytes received, writeLen is
                            // 192, the other 320 bytes go to the start, and writePos becomes 8512
                            // % 8192 = 320.
                            final int writeLen = Math.min(ringBuffer.capacity - ringBuffer.writePos, receivedBytes);
                            System.arraycopy(payload, 0, ringBuffer.data, ringBuffer.writePos, writeLen);
                            if (writeLen < receivedBytes)
                                System.arraycopy(payload, writeLen, ringBuffer.data, 0, receivedBytes - writeLen);
                            ringBuffer.writePos = (ringBuffer.writePos + receivedBytes) % ringBuffer.capacity;
                            // available is raised only after the bytes are copied, so the forward
                            // loop never reads bytes that are not yet in place.
                            ringBuffer.available.addAndGet(receivedBytes);
                        } else {
                            Log2.log(new be().d("USB: Ignoring incomming data during startup: ").d(Integer.valueOf(receivedBytes)).d(" ").d(HexUtils.toSpacedHex(buffer.array())).toString());
                        }
                        response.queue(buffer, endpoint.getMaxPacketSize());
                    }
                }
            } finally {
                Log2.log(new be().d("USB: Read Loop for ").d(name).d(" stopped").toString());
            }
        }
    }

    /**
     * Used in thread names and log messages.
     */
    public final String name;

    /**
     * Used by the read loop's requestWait and by SubmitReadRequest to initialize its requests.
     */
    public final UsbDeviceConnection connection;


}
