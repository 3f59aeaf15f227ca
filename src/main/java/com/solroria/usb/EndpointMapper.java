/*
 * Function applied to each endpoint of one interface: it asks the owning InterfaceMapper's filter
 * about that interface and returns w.a of either an ah around al(interface, endpoint) or u.a.
 */
package com.solroria.usb;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import scala.ag;
import scala.ah;
import scala.al;
import scala.e.f;
import scala.e.p;
import scala.u;
import scala.w;

public
final class EndpointMapper extends f implements ag {
    public EndpointMapper(InterfaceMapper interfaceMapper, UsbInterface usbInterface) {
         this.interfaceMapper =   interfaceMapper;
         this.usbInterface =      usbInterface   ;
    }
    private final InterfaceMapper interfaceMapper;
    private final UsbInterface usbInterface;

@Override
public final Object a(Object usbEndpoint) { 
    // The filter depends only on the interface, so every endpoint of one interface gets the same
    // outcome.
    boolean match =             p.a(this.interfaceMapper.interfaceFilter.a(this.usbInterface))   ;
    ah ah = ((new ah(new al(this.usbInterface, (UsbEndpoint)usbEndpoint))))        ;
    u  None = u.a   ;
    return match? w.a(ah): w.a(None) ;
    
}
}
