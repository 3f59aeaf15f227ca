/*
 * Tests one buffer index per call and leaves the surrounding scan by throwing the marker together
 * with that index.
 */
package com.solroria.usb.bulk;

import java.nio.ByteBuffer;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;
import scala.e.t;

public final class CheckBufferFunction extends g implements ag {
    private final ByteBuffer buffer;
    private final Object marker;

    public CheckBufferFunction(ByteBuffer buffer, Object marker) {
        this.buffer = buffer;
        this.marker = marker;
    }

    public Object a(Object index) {
        i_(p.e(index));
        return (o.a);
    }

    /**
     * Example: byte 0x31 gives 1 and ends the scan, while 0x42 gives 2 and the scan goes on.
     */
    public void i_(int index) {
        // leaves the scan early with the index found
        if ((buffer.get(index) & 0xf) < 2)
            throw CheckBufferFunction.<RuntimeException>rethrow(new t(marker, index));
    } /* apply$mcVI$sp */

    /**
     * The unchecked cast to T lets any throwable leave without a throws declaration; the return
     * type only lets callers write throw, since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

} /* CheckBufferFunction */
