/*
 * One-shot receiver for a USB permission result about one device. Broadcasts with another action
 * or another device are ignored. The first matching broadcast unregisters the receiver from the
 * stored context, then runs onGranted or onDenied with the intent's device. DeviceSetupAction in
 * UsbDeviceMonitor registers it just before calling requestPermission.
 */
package com.solroria.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import com.app.util.Log2;

import scala.collection.d.be;
import scala.k;

public final class PermissionReceiver extends BroadcastReceiver {
    private final Context    context;
    private final UsbDevice  device;
    private final k    onGranted ;
    private final k    onDenied  ;
    /**
     * Must equal the action of the PendingIntent given to requestPermission, or no broadcast ever
     * matches.
     */
    private final String action ;

    public
    PermissionReceiver(Context context, UsbDevice device, k onGranted, k onDenied, String action) {
        this.context  = context;
        this.device = device;
        this.onGranted  = onGranted ;
        this.onDenied  = onDenied ;
        this.action   = action  ;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(this.action.equals(intent.getAction())) {
            synchronized(this) {
                UsbDevice usbDevice  = (UsbDevice)intent.getParcelableExtra("device");
                UsbDevice device   = this.device;
                // Null-safe: an intent without a device extra matches only a receiver built with a
                // null device.
                boolean  matches  = usbDevice==null?device==null: usbDevice.equals(device);
                if(matches) {
                    // Unregistering first means the receiver is already gone even if a callback
                    // throws.
                    this.context.unregisterReceiver(this);
                    // Granted needs both the permission extra, which defaults to false when
                    // missing, and a fresh hasPermission check.
                    if(intent.getBooleanExtra("permission", false)
                            && UsbUtils.getUsbManager(this.context).hasPermission(usbDevice)) {this.onGranted.a(usbDevice);} 
                    else {
                        this. onDenied.a(usbDevice);
                        Log2.warn((new be()).d("USB: ").d(usbDevice.getDeviceName()).d(": access permission denied").toString());
                    }
                }
            }
        }
    }
}
