/*
 * Holds USB class, subclass, vendor and product numbers as final int fields of one instance, which
 * the static initializer creates and the constructor publishes through the static instance field.
 */
package com.solroria.usb;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public final class ClassCodes {
    private ClassCodes() { ClassCodes.instance=this;
                            // Class and subclass values follow the USB class codes; a device class
                            // of 0 means the class is declared per interface, and
                            // UsbUtils.matchesDevice relies on that through NO_CLASS.
                            NO_CLASS=0; AUDIO_CLASS=1; VENDOR_SPECIFIC_CLASS=255; MISC_CLASS=239; NO_SUBCLASS=0; AUDIO_CONTROL_SUBCLASS=1;
                            AUDIO_STREAMING_SUBCLASS=2; MIDI_STREAMING_SUBCLASS=3; VENDOR_ID_1177=1177; VENDOR_ID_1410=1410; VENDOR_ID_2045=2045; VENDOR_ID_2372=2372;
                            VENDOR_ID_28932=28932; VENDOR_ID_4661=4661; PRODUCT_ID_4151=4151; PRODUCT_ID_154=154; PRODUCT_ID_298=298; };
    public static ClassCodes instance ;

    static {
        // Runs once, when the class is initialized, so any code that reaches ClassCodes.instance,
        // such as UsbUtils, finds it already set.
        new ClassCodes();
    }

    final   int     NO_CLASS         ;
    public  final   int     AUDIO_CLASS      ;
    public  final   int     VENDOR_SPECIFIC_CLASS;
    public  final   int     MISC_CLASS;
    public  final   int     NO_SUBCLASS      ;
    private final   int     AUDIO_CONTROL_SUBCLASS;
    private final   int     AUDIO_STREAMING_SUBCLASS;
    public  final   int     MIDI_STREAMING_SUBCLASS;
    public  final   int     VENDOR_ID_1177;
    public  final   int     VENDOR_ID_1410;
    public  final   int     VENDOR_ID_2045;
    public  final   int     VENDOR_ID_2372;
    public  final   int     VENDOR_ID_28932;
    public  final   int     VENDOR_ID_4661;
    private  final   int     PRODUCT_ID_4151;
    private  final   int     PRODUCT_ID_154;
    private  final   int     PRODUCT_ID_298;
    
    
}
