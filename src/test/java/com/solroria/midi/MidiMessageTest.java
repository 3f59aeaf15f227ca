/*
 * Checks how channel messages fold the channel into the low nibble of the status byte and print
 * it: control change 17 yields status 0xB1, command 0xB0 and channel 1, and a pitch bend's 7-bit
 * halves 0 and 64 join to 8192.
 */
package com.solroria.midi;

import static org.junit.Assert.assertEquals;

import com.solroria.midi.channel.ControlChange;
import com.solroria.midi.channel.PitchBend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MidiMessageTest {

    @Test
    public void channelMessageKeepsLowNibbleInStatusByteAndText() {
        // 17 masked to its low nibble gives channel 1, hence 0xB1.
        final ControlChange volume = new ControlChange(17, 0x07, 100);
        assertEquals(0xB1, volume.getStatusByte());
        assertEquals(0xB0, volume.getCommand());
        assertEquals("control change: channel volume msb / channel 1, controller 7, value 100", volume.toString());
        assertEquals("control change: unknown controller 3 / channel 1, controller 3, value 0",
                new ControlChange(1, 3, 0).toString());
    }

    @Test
    public void pitchBendJoinsSevenBitHalves() {
        // 64 × 128 + 0 = 8192, the centre value.
        final PitchBend centre = new PitchBend(2, 0, 64);
        assertEquals(0xE2, centre.getStatusByte());
        assertEquals("pitch bend change: channel 2, value 8192", centre.toString());
    }
}
