/*
 * Installs a freshly parsed MidiFile in the fragment on the main thread: records the song URI,
 * resets title, duration and position, starts an analyzer whose result goes to OnMidiLoadedTask,
 * and replaces the sequencer. The new sequencer is wired to the fragment's event bus and
 * PlayerListener and inherits the spinner speed.
 */
package com.solroria.midiplayer;

import com.solroria.sound.midi.file.MidiFile;
import com.solroria.midi.timer.MidiFileAnalyzer;
import com.solroria.midi.timer.MidiSequencer;
import com.solroria.midi.timer.ListenerSubscriber;

import scala.ag;
import scala.e.d;
import scala.e.o;

final class OpenMidiTask extends d implements ag {
    final LoadSongTask loadTask;
    private final MidiFile midiFile;

    public OpenMidiTask(LoadSongTask loadTask, MidiFile midiFile) {
        this.loadTask = loadTask;
        this.midiFile = midiFile;
    }

    public Object b() {
        a();
        return o.a;
    }

    @Override
    public void a() {
        loadTask.fragment.songUri = loadTask.uri;
        // Duration stays zero until UpdateTitleTask reports it, which keeps showPosition's
        // progress at 0 meanwhile.
        loadTask.fragment.songDuration = 0L;
        loadTask.fragment.titleView.setText(loadTask.fragment.songUri.getLastPathSegment());
        loadTask.fragment.durationView.setText("00:00");

        // The analyzer gets the loaded file's URI as its path; OnMidiLoadedTask compares it with
        // the pending URI to drop stale results.
        new MidiFileAnalyzer(loadTask.uri.toString(), midiFile, new OnMidiLoadedTask(this));
        {
            if (loadTask.fragment.player != null) loadTask.fragment.player.timer.cancel();
            loadTask.fragment.player = new MidiSequencer(this.midiFile);
            MidiSequencer sequencer = loadTask.fragment.player;
            loadTask.fragment.eventBus.b(new ListenerSubscriber(sequencer));
            loadTask.fragment.player.subscribe(loadTask.fragment.playerListener);
            // Speed is the reciprocal of speedFactor, so a spinner factor of 0.5 carries over as
            // 2.0 to every new song.
            loadTask.fragment.player.speed = 1.0 / loadTask.fragment.speedFactor;
            loadTask.fragment.showPosition(0L);
        }
    }
}
