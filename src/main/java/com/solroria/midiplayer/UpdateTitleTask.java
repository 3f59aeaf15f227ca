/*
 * Runs on the main thread after OnMidiLoadedTask accepts an analyzer result and fills in what
 * OpenMidiTask left as placeholders: the title becomes the file name plus track name, and the
 * duration text and songDuration take the analyzed length.
 */
package com.solroria.midiplayer;

import android.net.Uri;
import android.text.format.DateUtils;

import com.solroria.midi.timer.MidiFileAnalyzer;

import scala.ag;
import scala.collection.d.be;
import scala.e.d;
import scala.e.o;

final class UpdateTitleTask extends d implements ag {
    private final MidiFileAnalyzer analyzer;
    private final OnMidiLoadedTask onLoaded;

    public UpdateTitleTask(OnMidiLoadedTask onLoaded, MidiFileAnalyzer analyzer) {
        this.onLoaded = onLoaded;
        this.analyzer = analyzer;
    }

    public Object b() {
        a();
        return o.a;
    }

    @Override public void a() {
        onLoaded.openTask.loadTask.fragment.titleView.setText(
                new be().d(Uri.parse(analyzer.path).getLastPathSegment()).d(" - ").d(
                analyzer.getTrackName()).toString());
        // getLength is in milliseconds and is shown as whole seconds: 185000 becomes 185 and reads
        // 03:05.
        onLoaded.openTask.loadTask.fragment.durationView.setText(
                DateUtils.formatElapsedTime(analyzer.getLength() / 1000L));
        // Storing the length lets showPosition scale slider progress from now on.
        onLoaded.openTask.loadTask.fragment.songDuration = analyzer.getLength();
    }
}
