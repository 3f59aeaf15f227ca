/*
 * Control change message that carries a controller number in data1 and its value in data2, with
 * status byte 0xB0 combined with the channel. Its text form names the controller from a fixed
 * table, then appends the channel, the raw controller number and the value. So ControlChange(0, 7,
 * 100) prints "control change: channel volume msb / channel 0, controller 7, value 100".
 */
package com.solroria.midi.channel;

/**
 * Represents a MIDI "control change" message.
 */
public final class ControlChange extends ChannelMessage {
    
    public ControlChange(
            final int channel,
            final int controller,
            final int value) {

        // The controller goes into data1 and the value into data2, which is the order that equals,
        // hashCode and toString read them in.
        super(channel, controller, value);
    }

    @Override
    public final int getCommand() { return 0xB0; }
    
    @Override
    public final String toString() {
        
        final StringBuilder message = new StringBuilder();
        // data1 is matched without masking, so any number outside the table, including anything
        // above 0x7F, reaches the default branch.
        final int controller = data1;
        
        message.append("control change: ");
        
        switch(controller) {
            // Controllers 0x00 to 0x13 are the msb halves. Numbers missing from this run, such as
            // 0x03, 0x09, 0x0E and 0x0F, get the unknown label.
            case 0x00 : message.append("bank select msb"); break;
            case 0x01 : message.append("modulation wheel msb"); break;
            case 0x02 : message.append("breath controller msb"); break;
            case 0x04 : message.append("foot controller msb"); break;
            case 0x05 : message.append("portamento time msb"); break;
            case 0x06 : message.append("data entry msb"); break;
            case 0x07 : message.append("channel volume msb"); break;
            case 0x08 : message.append("balance msb"); break;
            case 0x0A : message.append("pan msb"); break;
            case 0x0B : message.append("expression msb"); break;
            case 0x0C : message.append("effect control 1 msb"); break;
            case 0x0D : message.append("effect control 2 msb"); break;
            case 0x10 : message.append("general purpose controller 1 msb"); break;
            case 0x11 : message.append("general purpose controller 2 msb"); break;
            case 0x12 : message.append("general purpose controller 3 msb"); break;
            case 0x13 : message.append("general purpose controller 4 msb"); break;
            // Each lsb entry sits exactly 0x20 above its msb partner, for example bank select 0x00
            // with 0x20 and pan 0x0A with 0x2A.
            case 0x20 : message.append("bank select lsb"); break;
            case 0x21 : message.append("modulation wheel lsb"); break;
            case 0x22 : message.append("breath controller lsb"); break;
            case 0x24 : message.append("foot controller lsb"); break;
            case 0x25 : message.append("portamento time lsb"); break;
            case 0x26 : message.append("data entry lsb"); break;
            case 0x27 : message.append("channel volume lsb"); break;
            case 0x28 : message.append("balance lsb"); break;
            case 0x2A : message.append("pan lsb"); break;
            case 0x2B : message.append("expression lsb"); break;
            case 0x2C : message.append("effect control 1 lsb"); break;
            case 0x2D : message.append("effect control 2 lsb"); break;
            case 0x30 : message.append("general purpose controller 1 lsb"); break;
            case 0x31 : message.append("general purpose controller 2 lsb"); break;
            case 0x32 : message.append("general purpose controller 3 lsb"); break;
            case 0x33 : message.append("general purpose controller 4 lsb"); break;
            // From 0x40 on, each name stands for a single controller with no msb/lsb pair.
            case 0x40 : message.append("sustain pedal"); break;
            case 0x41 : message.append("portamento"); break;
            case 0x42 : message.append("sostenuto"); break;
            case 0x43 : message.append("soft pedal"); break;
            case 0x44 : message.append("legato footswitch"); break;
            case 0x45 : message.append("hold 2"); break;
            case 0x46 : message.append("sound variation"); break;
            case 0x47 : message.append("sound timbre"); break;
            case 0x48 : message.append("sound release time"); break;
            case 0x49 : message.append("sound attack time"); break;
            case 0x4A : message.append("sound brightness"); break;
            case 0x4B : message.append("sound control 6"); break;
            case 0x4C : message.append("sound control 7"); break;
            case 0x4D : message.append("sound control 8"); break;
            case 0x4E : message.append("sound control 9"); break;
            case 0x4F : message.append("sound control 10"); break;
            case 0x50 : message.append("general purpose controller 5"); break;
            case 0x51 : message.append("general purpose controller 6"); break;
            case 0x52 : message.append("general purpose controller 7"); break;
            case 0x53 : message.append("general purpose controller 8"); break;
            case 0x54 : message.append("portamento control"); break;
            // 0x55 to 0x57, 0x59 and 0x5A have no entry and fall to the default label.
            case 0x58 : message.append("high resolution velocity prefix"); break;
            case 0x5B : message.append("effects 1 depth"); break;
            case 0x5C : message.append("effects 2 depth"); break;
            case 0x5D : message.append("effects 3 depth"); break;
            case 0x5E : message.append("effects 4 depth"); break;
            case 0x5F : message.append("effects 5 depth"); break;
            // 0x60 to 0x65 are data increment/decrement and the parameter-number selectors. 0x66
            // to 0x77 have no entry.
            case 0x60 : message.append("data increment"); break;
            case 0x61 : message.append("data decrement"); break;
            case 0x62 : message.append("non-registered parameter lsb"); break;
            case 0x63 : message.append("non-registered parameter msb"); break;
            case 0x64 : message.append("registered parameter lsb"); break;
            case 0x65 : message.append("registered parameter msb"); break;
            // 0x78 to 0x7F close the table with channel mode names.
            case 0x78 : message.append("all sound off"); break;
            case 0x79 : message.append("reset all controllers"); break;
            case 0x7A : message.append("local control"); break;
            case 0x7B : message.append("all notes off"); break;
            case 0x7C : message.append("omni off"); break;
            case 0x7D : message.append("omni on"); break;
            case 0x7E : message.append("mono mode"); break;
            case 0x7F : message.append("poly mode"); break;
            // An unknown number is printed here and again after "controller". For example,
            // controller 3 gives "control change: unknown controller 3 / channel 0, controller 3,
            // value ...".
            default: message.append("unknown controller ").append(controller);
        }

        // These trailing fields are appended for every controller, named or not.
        message.append(" / channel ").append(channel);
        message.append(", controller ").append(data1);
        message.append(", value ").append(data2);
        
        return message.toString();
    }

}
