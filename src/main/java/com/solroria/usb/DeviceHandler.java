/*
 * Callbacks through which UsbDeviceMonitor chooses devices, sets them up and later tears them down
 * by device name.
 */
package com.solroria.usb;

import android.hardware.usb.UsbDevice;

public interface DeviceHandler {
    boolean acceptDevice(UsbDevice device);
    void setUpDevice(UsbDevice device);
    void tearDown(String deviceName);
}
