/*
 * Callback given to the MidiFileAnalyzer that OpenMidiTask creates: a receives an analyzer and, if
 * its path still matches the fragment's pendingUri, posts UpdateTitleTask to the main thread to
 * show the track name and length. A mismatch means a newer song was requested, and the result is
 * dropped.
 */
package com.solroria.midiplayer;

import com.solroria.midi.timer.MidiFileAnalyzer;
import com.app.util.Log2;
import com.app.util.ObjectUtils;
import com.solroria.util.ui.UiThreads;

import scala.ag;
import scala.collection.d.be;
import scala.e.f;
import scala.e.o;

final class OnMidiLoadedTask extends f implements ag {

    final OpenMidiTask openTask;

    public OnMidiLoadedTask(OpenMidiTask openTask) {
        this.openTask = openTask;
    }

    public Object a(Object v1) {
        final MidiFileAnalyzer analyzer = (MidiFileAnalyzer) v1;
        Log2.info(new be().d("").d(openTask.loadTask.fragment.pendingUri).d(" ").d(openTask.loadTask.fragment.songUri).d(" ").d(analyzer.path).toString());
        // pendingUri is compared in string form because OpenMidiTask gives the analyzer the URI's
        // string as its path.
        if (ObjectUtils.equalsSafe(openTask.loadTask.fragment.pendingUri.toString(), analyzer.path)) {
            UiThreads.runOnMainThread(openTask.loadTask.fragment, new UpdateTitleTask(this, analyzer));
        }
        return o.a;
    }
}
