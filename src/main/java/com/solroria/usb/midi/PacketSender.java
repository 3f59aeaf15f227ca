/*
 * Turns one group of up to three sysex bytes into a single USB-MIDI packet on the port's cable,
 * the code index chosen by the group's length and unused slots sent as 0; other lengths buffer
 * nothing.
 */
package com.solroria.usb.midi;

import scala.ag;
import scala.collection.ak;
import scala.e.o;
import scala.e.p;

public final class PacketSender extends scala.e.f implements ag {

    private final UsbMidiPort outer;
    private final ak packet;

    public PacketSender(UsbMidiPort port, ak packet2) {
        outer = port;
        packet = packet2;
    }

    @Override
    public final Object a(Object obj) {
        scala.collection.d.f validBytes = (scala.collection.d.f) obj;
        switch (validBytes.length()) {
            case 1:
                // A one-byte group ends the sysex with code index 5; on cable 0 the header is
                // 0x05.
                outer.bufferPacket((outer.cable << 4) | 5, p.c(validBytes.i(0)), 0, 0);
                break;
            case 2:
                // Two bytes end it with code index 6.
                outer.bufferPacket((outer.cable << 4) | 6, p.c(validBytes.i(0)), p.c(validBytes.i(1)), 0);
                break;
            case 3:
                final UsbMidiPort usbMidiPort = outer;
                int i = outer.cable << 4;
                // sysex continues while more groups follow, otherwise it ends with these three bytes
                usbMidiPort.bufferPacket((packet.a() ? 4 : 7) | i, p.c(validBytes.i(0)), p
                        .c(validBytes.i(1)), p.c(validBytes.i(2)));
                break;
        }
        return o.a;
    }
}
