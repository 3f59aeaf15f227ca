/*
 * Receives sequencer callbacks for the fragment: begin, finish and reset each refresh the
 * controls, and each new time is posted through the fragment's handler as a NewEventTimeTask that
 * moves the position display. Channel and meta events are ignored here, since the fragment's
 * eventListener handles channel events.
 */
package com.solroria.midiplayer;

import com.solroria.sound.midi.file.TimedEvent;
import com.solroria.midi.timer.MidiEventListener;
import com.app.util.Log2;
import com.solroria.util.ui.PostedTask;

import scala.collection.d.be;

final class PlayerListener implements MidiEventListener {

    final MidiPlayerFragment fragment;

    public PlayerListener(MidiPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void begin() {
        Log2.debug("onStartPlayer");
        fragment.updateControls();
    }

    @Override
    public void finish(boolean finished) {
        Log2.debug("onStopPlayer");
        fragment.updateControls();
    }

    @Override
    public void reset() {
        Log2.debug("onReset");
        fragment.updateControls();
    }

    @Override
    public void channel(TimedEvent event) { }

    @Override
    public void meta(TimedEvent event) { }

    @Override
    public void time(final long newTime) {
        Log2.debug(new be().d("onNewEventTime ").d(newTime).toString());
        final NewEventTimeTask task = new NewEventTimeTask(this, newTime);
        fragment.getHandler().post(new PostedTask(task));
    }
}
