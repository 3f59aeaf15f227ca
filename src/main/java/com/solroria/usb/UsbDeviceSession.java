/*
 * Abstract base for one open USB device. At construction it collects (interface, endpoint) pairs
 * through InterfaceMapper, with the subclass's shouldClaimInterface as the filter. setUp claims
 * each interface once, opening the connection lazily, then calls onEndpointSetUp and passes each
 * endpoint to endpointRegistry. close offers each endpoint to canTearDownEndpoint, releases
 * claimed interfaces and closes the connection. Checked exceptions such as IOException escape
 * unchecked through sneakyThrow.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.app.util.Log2;

import java.io.Closeable;
import java.io.IOException;

import scala.ag;
import scala.al;
import scala.collection.c.j;
import scala.collection.c.k;
import scala.collection.c.x;
import scala.collection.d.aw;
import scala.collection.d.ax;
import scala.collection.d.be;
import scala.collection.d.f;
import scala.collection.d.g;
import scala.e.l;
import scala.e.o;
import scala.t;

public abstract class UsbDeviceSession implements Closeable {
    public UsbDeviceSession(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
        this.deviceName = device.getDeviceName();
        // (interface, endpoint) pairs of all interfaces accepted by shouldClaimInterface
        this.interfaces = (j) UsbUtils.getInterfaces(device).c(new InterfaceMapper(device, new InterfaceClaimCheck()), k.a.a());
        this.endpointRegistry = (f)g.a.a(x.a);
        this.claimedInterfaces = (aw)ax.a.a(x.a);
    }
    
    protected final String  deviceName;
    private final UsbManager usbManager;
    private final UsbDevice device;
    private final j interfaces;
    /**
     * Written under the lock before connected is set to true, so a thread that sees connected true
     * also sees this connection.
     */
    private UsbDeviceConnection connection;
    /**
     * Volatile so getConnection can read it without locking; it is never reset to false here.
     */
    private volatile boolean connected;
    final f endpointRegistry;
    final aw claimedInterfaces;

    /**
     * Double-checked: a caller that loses the race finds connected true inside the lock and
     * returns the first connection instead of opening a second one.
     */
    private UsbDeviceConnection openConnection() {
        try {
            synchronized(this) {
                if(!this.connected) {
                    UsbDeviceConnection connection = this.usbManager.openDevice(this.device);
                    // openDevice returns null on failure, and that is turned into an IOException
                    // carrying the device name.
                    if(connection == null) throw new IOException(new be().d("USB: Could not open connection for device ").d(this.deviceName).toString());
                    Log2.debug(new be().d("USB: Opened device ").d(this.deviceName).toString());
                    this.connection = connection;
                    this.connected = true;
                }

            }
            return this.connection;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final UsbDeviceConnection getConnection() {
        // Lock-free fast path once a connection exists.
        return this.connected?this.connection:this.openConnection();
    }

    public abstract boolean shouldClaimInterface(UsbInterface usbInterface);

    public abstract boolean onEndpointSetUp(UsbEndpoint endpoint);

    public abstract boolean canTearDownEndpoint(UsbEndpoint endpoint);

    /**
     * SetUpAction rethrows any failure, so a failed claim or onEndpointSetUp ends setUp with that
     * exception; interfaces claimed before it remain in claimedInterfaces for close to release.
     */
    public void setUp() {
        this.interfaces.b(new SetUpAction());
    }

    @Override
    public void close() {
        this.interfaces.b(new TearDownAction());
        this.claimedInterfaces.b(new ReleaseAction());
        this.getConnection().close();
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast compiles and the
        // original Throwable is thrown unchanged; the declared return value is never produced, and
        // throw sneakyThrow(e) only satisfies the compiler.
        throw (T) thrown;
    }

    private
    final class ReleaseAction extends scala.e.f implements ag {
        @Override
        public final
        Object a(Object i) {
            UsbInterface usbInterface = (UsbInterface)i;
            UsbDeviceSession.this.getConnection().releaseInterface(usbInterface);
            Log2.debug((new be()).d("USB: Released interface ").d(usbInterface).d(" of device ").d(UsbDeviceSession.this.deviceName).toString());
            return o.a;
        }
    }

    private
    final class TearDownAction extends scala.e.f implements ag {
        @Override
        public final
        Object a(Object tmp) {
            // The casts below take a() as the interface and e() as the endpoint, the order in
            // which EndpointMapper passes them to al.
            al tuple = (al)tmp;
            if(tuple == null) {
                throw new t(tuple);
            } else {
                UsbInterface usbInterface = (UsbInterface)tuple.a();
                UsbEndpoint endpoint = (UsbEndpoint)tuple.e();
                Log2.debug((new be()).d("USB: Tearing down ").d(UsbDeviceSession.this.deviceName).d(" / ").d(usbInterface).d(" / ").d(endpoint).toString());
                // When canTearDownEndpoint is false, the endpoint is only logged and
                // endpointRegistry.d is skipped; no exception is raised in either case.
                if(UsbDeviceSession.this.canTearDownEndpoint(endpoint)) {
                    UsbDeviceSession.this.endpointRegistry.d(endpoint);
                    Log2.debug((new be()).d("USB: Tear down succeeded ").d(UsbDeviceSession.this.deviceName).d(" / ").d(usbInterface).d(" / ").d(endpoint).toString());
                    return o.a;
                } else {
                    Log2.debug((new be()).d("USB: Tear down failed ").d(UsbDeviceSession.this.deviceName).d(" / ").d(usbInterface).d(" / ").d(endpoint).toString());
                    return o.a;
                }
            }
        }
    }

    /**
     * Extends l rather than f; its boxed Boolean is what EndpointMapper passes to p.a.
     */
    private
    final class InterfaceClaimCheck extends l implements ag {
        @Override
        public final
        Object a(Object usbInterface) {
            return Boolean.valueOf(UsbDeviceSession.this.shouldClaimInterface((UsbInterface)usbInterface));
        }
    }

    private
    final class SetUpAction extends scala.e.f implements ag {
        @Override
        public final
        Object a(Object tmp) {
            try {
                al tuple = (al)tmp;
                if(tuple == null) {
                    throw new t(tuple);
                } else {
                    UsbInterface usbInterface = (UsbInterface)tuple.a();
                    UsbEndpoint endpoint = (UsbEndpoint)tuple.e();
                    // An interface with several endpoints is claimed only for its first pair;
                    // later pairs find it in claimedInterfaces.
                    if(!UsbDeviceSession.this.claimedInterfaces.f(usbInterface)) {
                        // With force set to true, Android disconnects any kernel driver bound to
                        // the interface before claiming it.
                        if(!UsbDeviceSession.this.getConnection().claimInterface(usbInterface, true)) {
                            throw new IOException((new be()).d("USB: Could not claim interface ").d(usbInterface).d(" of device ").d(UsbDeviceSession.this.deviceName).toString());
                        }
                        UsbDeviceSession.this.claimedInterfaces.h(usbInterface);
                        Log2.debug((new be()).d("USB: Claimed interface ").d(usbInterface).d(" of device ").d(UsbDeviceSession.this.deviceName).toString());
                    }
                    UsbDeviceSession.this.getConnection();
                    // The boolean from onEndpointSetUp is ignored: the endpoint goes into
                    // endpointRegistry either way.
                    UsbDeviceSession.this.onEndpointSetUp(endpoint);
                    UsbDeviceSession.this.endpointRegistry.e(endpoint);
                    Log2.debug((new be()).d("USB: Set up succeeded ").d(UsbDeviceSession.this.deviceName).d(" / ").d(usbInterface).d(" / ").d(endpoint).toString());
                    return o.a;
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

}
