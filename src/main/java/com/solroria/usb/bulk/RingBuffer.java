/*
 * A fixed 8192-byte circular buffer, written by BulkPump's read loop and drained by read on a
 * forward loop. read waits in 3 ms sleeps and returns null after 67 empty waits, roughly 200 ms.
 * Otherwise it returns every available byte as one chunk.
 */
package com.solroria.usb.bulk;

import java.util.concurrent.atomic.AtomicInteger;

final class RingBuffer {
    final byte[] data;
    final AtomicInteger available = new AtomicInteger(0);
    final int capacity = 8192;
    int writePos = 0;
    private int readPos = 0;

    public RingBuffer() {
        data = new byte[capacity];
    } /* ctor */

    public byte[] read() {
        int forBytes = available.get();
        int waits = 0;
        byte[] chunk = null;
        while (forBytes == 0) {
            waits += 1;
            if (waits > 67)
                return (chunk);
            try {
                Thread.sleep(3L);
            } catch (InterruptedException ignored) {
                // woken
            }
            forBytes = available.get();
        }
        chunk = new byte[forBytes];
        // Example: with readPos 8100 and 200 bytes available, 92 bytes come from the end and 108
        // from the start, and readPos becomes 108.
        int readLen = Math.min(capacity - readPos, forBytes);
        System.arraycopy(data, readPos, chunk, 0, readLen);
        if (readLen < forBytes)
            System.arraycopy(data, 0, chunk, readLen, forBytes - readLen);
        readPos = (readPos + forBytes) % capacity;
        available.addAndGet(-forBytes);
        return (chunk);
    }
}
