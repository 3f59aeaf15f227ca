/*
 * Writes the whole data array to the endpoint passed to a in one bulkTransfer with a 15 ms
 * timeout. Any result that is neither 0 nor the full length is logged, including the negative
 * value bulkTransfer returns on failure.
 */
package com.solroria.usb.bulk;

import android.hardware.usb.UsbEndpoint;

import com.app.util.Log2;

import scala.ag;
import scala.collection.d.be;
import scala.e.f;
import scala.e.o;

/**
 * A function performing a bulkTransfer out.
 */
public final class BulkWriteFunction extends f implements ag {
    private final BulkEndpointHost host;
    private final byte[] data;

    public BulkWriteFunction(BulkEndpointHost host, byte[] data) {
        if (host == null) {
            throw new NullPointerException();
        }
        this.host = host;
        this.data = data;
    } /* ctor */

    public final Object a(Object endpoint) {
        final UsbEndpoint ep = ((UsbEndpoint) endpoint);
        final int wroteBytes = host.getConnection().bulkTransfer(ep, data, data.length, 15);
        // Example: with 64 bytes of data, a result of 32 or -1 is logged, while 0 or 64 is not.
        if (0 == wroteBytes || data.length == wroteBytes)
            ; // nothing or everything transmitted
        else
            Log2.log(new be().d("Error transmitting data over endpoint ").d(ep).
                    d(" transmitted ").d(Integer.valueOf(wroteBytes)).d(" bytes").toString());
        return (o.a);
    } /* apply */
}
