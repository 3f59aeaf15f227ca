/*
 * Static helpers over Android's UsbManager. They read the device from attach and detach intents,
 * obtain the manager and device list with empty fallbacks before Honeycomb MR1, and list a
 * device's interfaces or an interface's endpoints by index. They also match a device against
 * optional vendor, product, class and subclass values, where an optional is a v that is either u.a
 * or an ah holding a number.
 */
package com.solroria.usb;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Parcelable;

import com.app.util.AndroidVersions;

import java.util.ArrayList;
import java.util.Collection;

import scala.ag;
import scala.ah;
import scala.collection.c.j;
import scala.collection.c.k;
import scala.e.ab;
import scala.e.f;
import scala.e.p;
import scala.t;
import scala.u;
import scala.v;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public final class UsbUtils {
    private UsbUtils() { UsbUtils.instance=this; }
    public static UsbUtils instance = null;

    static {
        new UsbUtils();
    }
    
    /**
     * Null-safe: a null intent is not a detach intent.
     */
    public static boolean isDetachIntent(Intent intent) {
        if((intent != null) && "android.hardware.usb.action.USB_DEVICE_DETACHED".equals(intent.getAction())  )
            return true;
        return false;
    }
    /**
     * Only attach and detach intents are read; any other action or a missing device extra yields
     * null, and a non-null extra is cast to UsbDevice.
     */
    public static UsbDevice getDeviceFromIntent(Intent intent) {
        boolean attached = intent != null && "android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(intent.getAction());
        if(attached || isDetachIntent(intent)) {
            Parcelable usbDevice = intent.getParcelableExtra("device");
            if(usbDevice != null) return (UsbDevice)usbDevice;
        }
        return null;
    }
    public static UsbManager getUsbManager(Context context) {
        // Below Honeycomb MR1 (API 12) the USB host API is absent, so null is returned; callers
        // must allow for that.
        if(!AndroidVersions.isAtLeastHoneycombMr1()) return null;
        return (UsbManager)context.getSystemService("usb");
    }
    /**
     * Never returns null: an old platform, a missing manager, a NullPointerException from
     * getDeviceList or a null value collection each yield a new empty ArrayList.
     */
    public static Collection getDeviceList(Context context) {
        Collection devices;
        UsbManager usbMgr;

        if(!AndroidVersions.isAtLeastHoneycombMr1()) return new ArrayList();
        usbMgr = getUsbManager(context);
        if(usbMgr == null) return new ArrayList();
        try {
            devices = usbMgr.getDeviceList().values();
        } catch (NullPointerException e) { devices=null; } // the USB service may fail; treat as no devices
        if(devices == null) { return new ArrayList(); }
        return devices;
    }
    public static j getInterfaces(UsbDevice device) {
        // ab.a of the interface count is mapped through InterfaceGetter, which treats each element
        // as an index into getInterface.
        return (j) ab.a(device.getInterfaceCount()).b(new InterfaceGetter(device), k.a.a());
    }
    public static j getEndpoints(UsbInterface usbInterface) {
        return (j) ab.a(usbInterface.getEndpointCount()).b(new EndpointGetter(usbInterface),  k.a.a());
    }
    // An empty option matches any value
    public static boolean matchesOptional(int value, v optional) {
        if(u.a.equals(optional)) return true;
        // Any v other than u.a or an ah throws t.
        if(!(optional instanceof ah)) throw new t(optional);
        // p.e turns the ah's stored value into an int, which is compared to value with ==.
        return p.e(((ah) optional).a)==value ;
    }
    /**
     * Since && binds tighter than ||, vendor and product must always match; after that, either
     * class and subclass match the device itself, or the device class is NO_CLASS and
     * getInterfaces(device).d succeeds with InterfaceClassMatcher. Example: deviceClass ah(1) and
     * deviceSubclass ah(3) on a device of class 0 fail the first branch, because 0 != 1, and fall
     * through to the per-interface check. With both given as u.a, the first branch holds for every
     * device.
     */
    public static boolean matchesDevice(UsbDevice device, v vendorId, v productId, v deviceClass, v deviceSubclass) {
        // devices without a class declare it per interface instead
        if(matchesOptional(device.getVendorId(), vendorId) 
                && matchesOptional(device.getProductId(), productId)
                && (matchesOptional(device.getDeviceClass(), deviceClass) && matchesOptional(device.getDeviceSubclass(), deviceSubclass) 
                || matchesOptional(device.getDeviceClass(), new ah(Integer.valueOf(ClassCodes.instance.NO_CLASS))) 
                && getInterfaces(device).d(new InterfaceClassMatcher(deviceClass, deviceSubclass)))) {
           return true;
        }
       return false;
    }
    public static boolean matchesInterface(UsbInterface usbInterface, int interfaceClass, int interfaceSubclass) {
       // Exact match on both values, with no optional handling.
       return usbInterface.getInterfaceClass()==interfaceClass
             && usbInterface.getInterfaceSubclass()== interfaceSubclass;
    }

    private static final class InterfaceGetter extends f implements ag {
        private final UsbDevice device;

        InterfaceGetter(UsbDevice device) {
            this.device = device;
        }

        @Override
        public final Object a(Object o) {
            // p.e converts the element from ab.a into the int index.
            int index = p.e(o);
            return device.getInterface(index);
        }
    }

    private static final class EndpointGetter extends f implements ag {
        private final UsbInterface usbInterface;

        EndpointGetter(UsbInterface usbInterface) {
            this.usbInterface = usbInterface;
        }

        @Override
        public final Object a(Object o) {
            int index = p.e(o);
            return usbInterface.getEndpoint(index);
        }
    }

    /**
     * Applies matchesOptional to each interface's own class and subclass, so u.a for either one
     * accepts any value.
     */
    private static final class InterfaceClassMatcher extends f implements ag {
        private final v interfaceClass;
        private final v interfaceSubclass;

        InterfaceClassMatcher(v interfaceClass, v interfaceSubclass) {
            this.interfaceClass = interfaceClass;
            this.interfaceSubclass = interfaceSubclass;
        }

        @Override
        public final Object a(Object o) {
            UsbInterface usbInterface = (UsbInterface) o;
            return matchesOptional(usbInterface.getInterfaceClass(), interfaceClass)
                    && matchesOptional(usbInterface.getInterfaceSubclass(), interfaceSubclass);
        }
    }

}
