/*
 * Shows a long toast built from the MidiPlayer_NoMidiFile string with the URI's last path segment
 * filled in by MessageFormat; LoadSongTask posts it to the main thread when loading fails with
 * IllegalStateException.
 */
package com.solroria.midiplayer;

import android.widget.Toast;

import com.solroria.opus1.res.ResourceIds;

import java.text.MessageFormat;

import scala.ag;
import scala.e.d;
import scala.e.o;

final class ShowMidiLoadErrorToast extends d implements ag {
    private final LoadSongTask loadTask;

    @Override
    public void a() {
        Toast.makeText(loadTask.fragment.getActivity(), MessageFormat.format(loadTask.fragment.getActivity().getString(ResourceIds.StringKeys.MidiPlayer_NoMidiFile), loadTask.uri.getLastPathSegment()), Toast.LENGTH_LONG).show();
    }

    public ShowMidiLoadErrorToast(LoadSongTask loadTask) {
        this.loadTask = loadTask;
    }

    public Object b() {
        a();
        return o.a;
    }
}
