package com.solroria.usb.bulk;

import android.hardware.usb.UsbRequest;

import com.app.util.Log2;

/**
 * A {@link android.hardware.usb.UsbRequest} that can determine the number of bytes
 * received through the native library usb28023.
 */
public class MyUsbRequest extends UsbRequest {

    /**
     * Set once in the static initializer; while false, getReceivedByteCount never calls into
     * native code.
     */
    final static boolean nativeLoaded;

    /**
     * Returns the number of bytes received, or -1 if it cannot be determined.
     */
    public final int getReceivedByteCount() {
        if (nativeLoaded)
            try {
                // Any failure of the native call, including an unlinked method, is logged and
                // reported as -1 instead of thrown.
                return nativeGetReceivedByteCount();
            } catch (Throwable e) {
                Log2.dbg("USB: Error determining bulk byte count", e);
                return (-1);
            }
        else
            return (-1);
    } /* getReceivedByteCount */


    private native int nativeGetReceivedByteCount();
    static {
        boolean couldLoad = true;
        try {
            System.loadLibrary("usb28023");
        } catch (UnsatisfiedLinkError e) {
            couldLoad = false;
            Log2.dbg("USB: Could not link lib usb28023", e);
        }
        nativeLoaded = couldLoad;
    }
}
