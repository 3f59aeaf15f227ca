/*
 * Finds attached USB devices, lets the DeviceHandler choose which to take, obtains permission for
 * each, then hands them to the handler and tears them down on detach or close.
 * searchAttachedDevices feeds candidates to DeviceSetupAction. That action calls setUpDevice
 * directly when permission is held; otherwise it registers a PermissionReceiver whose callbacks
 * lead to setUpDevice or rejectDevice. Every public method is synchronized on the monitor, and the
 * inner actions and receivers call back into it. maybeNotifyReady calls onSetup.b after each
 * rejection, each tear-down and each empty search.
 */
package com.solroria.usb;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.app.util.Log2;

import java.util.Collection;

import scala.ag;
import scala.ah;
import scala.al;
import scala.collection.a.h;
import scala.collection.a.i;
import scala.collection.c.x;
import scala.collection.d.an;
import scala.collection.d.ao;
import scala.collection.d.aw;
import scala.collection.d.ax;
import scala.collection.d.be;
import scala.e.o;
import scala.f_2;
import scala.k;
import scala.t;
import scala.u;
import scala.v;
import scala.y;
import scala.z;

/**
 * Tracks devices by name. A device's name is in checkingDevices while permission or set up is in
 * progress. attachedDevices maps names to set-up devices, and deviceHandlers maps them to the
 * handler that set them up. A detach receiver is registered while devices are attached.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public final class UsbDeviceMonitor {
    /**
     * onSetup may be null; maybeNotifyReady checks it before use.
     */
    public UsbDeviceMonitor(Context context, DeviceHandler listener, f_2 onSetup) {
        this.context = context;
        this.listener = listener;
        this.onSetup = onSetup;
        this.attachedDevices = (an)ao.a.a(x.a);
        this.deviceHandlers = (an)ao.a.a(x.a);
        this.checkingDevices = (aw)ax.a.a(x.a);
        this.detachReceiver = null;
    }
    
    public final Context    context    ;
    /**
     * Not final: setUpDevice passes the current value to deviceHandlers, and tearDownDevice calls
     * tearDown on the handler read back from deviceHandlers, so reassigning this field affects
     * only later set-ups.
     */
    DeviceHandler       listener   ;
    private final f_2   onSetup    ;
    final an       attachedDevices;
    private final an       deviceHandlers ;
    final aw      checkingDevices;
    /**
     * Created by the first successful setUpDevice while it is null; tearDownDevice unregisters and
     * clears it when attachedDevices.r() is true.
     */
    private UsbDeviceMonitor.DetachReceiver detachReceiver;

    public final synchronized void searchAttachedDevices() {
        Log2.debug("USB: Searching for attached usb devices");
        // getDeviceList returns an empty collection rather than null, so the split below always
        // gets a collection.
        Collection deviceList = UsbUtils.getDeviceList(this.context);
        // Split the attached devices into those accepted by the listener and the others
        al devices = (deviceList instanceof h.a_2 ? ((h.a_2) deviceList).a : new h.d(i.a, deviceList)).i(new DeviceAcceptFilter());
        if(devices == null) {
            throw new t(devices);
        } else {
            final scala.collection.ag candidates = (scala.collection.ag)devices.a();
            ((scala.collection.ag)devices.e()).b(new IgnoreNonMidiCallback());
            // When candidates.r() holds nothing is set up, so readiness is checked here; otherwise
            // readiness is checked later by rejectDevice or tearDownDevice, since setUpDevice does
            // not call maybeNotifyReady.
            if(candidates.r()) {
                this.maybeNotifyReady();
            } else {
                candidates.b(new DeviceSetupAction());
            }
        }
    }

    /**
     * Readiness depends on both deviceHandlers and checkingDevices. This is checked after a
     * rejection, after each tear down, and when a search finds nothing.
     */
    private void maybeNotifyReady() {
        // onSetup.b runs on every qualifying call, so it can fire more than once over the
        // monitor's life.
        boolean worksIsReady = this.deviceHandlers.r() && this.checkingDevices.r();
        if(worksIsReady && this.onSetup != null) {
            this.onSetup.b();
        }

    }

    public final synchronized void setUpDevice(UsbDevice device) {
        Log2.debug((new be()).d("USB: Setting up device ").d(device.getDeviceName()).toString());
        // All three collections are updated before the handler runs, so the tearDownDevice in the
        // catch block finds this device and its handler just as a detach would.
        this.checkingDevices.c(device.getDeviceName());
        this.attachedDevices.c(y.c.a(z.b(device.getDeviceName()), device));
        this.deviceHandlers.c(y.c.a(z.b(device.getDeviceName()), this.listener));

        // Any Throwable, from the handler or from registerReceiver, is logged and turned into a
        // tear-down, which calls the handler's tearDown for this name.
        try {
            this.listener.setUpDevice(device);
            // One detach receiver serves every device, so it is registered only when none is
            // registered yet.
            if(this.detachReceiver == null) {
                this.detachReceiver = new UsbDeviceMonitor.DetachReceiver();
                this.context.registerReceiver(this.detachReceiver, new IntentFilter("android.hardware.usb.action.USB_DEVICE_DETACHED"));
            }
        } catch (Throwable error) {
            Log2.error("USB: error", error);
            this.tearDownDevice(device.getDeviceName());
        }

    }

    public final synchronized void rejectDevice(UsbDevice device) {
        Log2.debug((new be()).d("USB: Setting up device ").d(device.getDeviceName()).d(" is not allowed").toString());
        // Unlike setUpDevice, only checkingDevices is updated, so tearDownDevice is never needed
        // for a rejected device.
        this.checkingDevices.c(device.getDeviceName());
        this.maybeNotifyReady();
    }

    public final synchronized void tearDownDevice(String s) {
        Log2.debug((new be()).d("USB: Tearing down ").d(s).toString());
        // The handler is read from deviceHandlers rather than from listener, so the handler that
        // set the device up is the one torn down.
        v handler = this.deviceHandlers.g(s);
        if(u.a.equals(handler)) {
            // no handler registered for this device
        } else if(handler instanceof ah) {
            ah some2 = (ah)handler;
            ((DeviceHandler)some2.a).tearDown(s);
            // Runs only after tearDown returns; if tearDown throws, the rest of this method is
            // skipped and the detach receiver stays registered.
            this.deviceHandlers.k(s);
        } else {
            throw new t(handler);
        }

        this.attachedDevices.k(s);
        // Clearing the field lets the next setUpDevice register a fresh receiver.
        if(this.detachReceiver != null && this.attachedDevices.r()) {
            this.context.unregisterReceiver(this.detachReceiver);
            this.detachReceiver = null;
        }

        // Runs for every call, including names that never had a handler.
        this.maybeNotifyReady();
    }

    /**
     * Tears down every set-up device as its detach would, which also unregisters the detach
     * receiver.
     */
    public final synchronized void close() {
        // TearDownAction calls tearDownDevice for each name; the call re-enters this monitor's
        // lock, which Java allows for the same thread.
        this.attachedDevices.p().b(new TearDownAction());
    }

    /**
     * Casts each element to String, so attachedDevices.p() must yield device names.
     */
    private final class TearDownAction extends scala.e.f implements ag {
        @Override
        public final Object a(Object deviceName) {
            UsbDeviceMonitor.this.tearDownDevice((String) deviceName);
            return o.a;
        }
    }

    /**
     * The listener's boolean, boxed; searchAttachedDevices uses it to split the attached devices.
     */
    private final class DeviceAcceptFilter extends scala.e.f implements ag {
        @Override
        public final Object a(Object device) {
            return UsbDeviceMonitor.this.listener.acceptDevice((UsbDevice) device);
        }
    }

    private final class DeviceSetupAction extends scala.e.f implements ag {
        @Override
        public final Object a(Object o1) {
            UsbDevice device = (UsbDevice) o1;
            UsbDeviceMonitor monitor = UsbDeviceMonitor.this;
            // Names for which attachedDevices.i or checkingDevices.f is true are only logged, so a
            // repeated search never starts a second permission request or set-up for the same
            // name.
            if (monitor.attachedDevices.i(device.getDeviceName())) {
                Log2.debug(new be().d("USB: ").d(device.getDeviceName()).d(": already set up").toString());
            } else if (monitor.checkingDevices.f(device.getDeviceName())) {
                Log2.debug(new be().d("USB: ").d(device.getDeviceName()).d(": already checking").toString());
            } else {
                // Marked before permission is settled; both setUpDevice and rejectDevice later
                // pass the same name to checkingDevices.c.
                monitor.checkingDevices.h(device.getDeviceName());
                Context context = monitor.context;
                k onGranted = new SetUpCallback(monitor);
                RejectCallback onDenied = new RejectCallback(monitor);
                // With permission already held, setUpDevice runs at once on this thread, still
                // inside searchAttachedDevices' lock.
                if (UsbUtils.getUsbManager(context).hasPermission(device)) {
                    onGranted.a(device);
                } else {
                    Log2.debug(new be().d("USB: ").d(device.getDeviceName()).d(": asking for access permission")
                            .toString());
                    // Registered before requestPermission so the result cannot arrive unobserved;
                    // the same action string is used for the filter, the receiver's check and the
                    // PendingIntent.
                    context.registerReceiver(new PermissionReceiver(context, device, onGranted, onDenied, "com.android.example.USB_PERMISSION"),
                            new IntentFilter("com.android.example.USB_PERMISSION"));
                    // Each pending device has its own receiver, and each receiver compares the
                    // intent's device, so a result for one device is ignored by the others.
                    UsbUtils.getUsbManager(context).requestPermission(device,
                            PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"),
                            0));
                }
            }
            return o.a;
        }
    }

    /**
     * Ignores intents that are not detach broadcasts or carry no device; otherwise it tears down
     * by device name, the key shared by all three collections.
     */
    public
    final class DetachReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            UsbDevice device = null;
            if(UsbUtils.isDetachIntent(intent)) {
                device = UsbUtils.getDeviceFromIntent(intent);
            }

            if(device != null) {
                UsbDeviceMonitor.this.tearDownDevice(device.getDeviceName());
            }

        }
    }
}
