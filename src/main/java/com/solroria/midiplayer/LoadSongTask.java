/*
 * Reads a MIDI song from a URI on a worker thread and hands the parsed file to the player
 * fragment. It opens a stream chosen by the URI scheme, checks the header chunk, reads the header
 * values and the tracks, and logs mismatches between header and tracks without rejecting the file.
 * A result is used only while the fragment's pendingUri still equals this task's uri, so a newer
 * load supersedes an older one; OpenMidiTask then installs it on the main thread. Failures post
 * one of two error toasts, and the controls are refreshed once a returns normally.
 */
package com.solroria.midiplayer;

import android.net.Uri;

import com.solroria.sound.midi.file.MidiFile;
import com.solroria.sound.midi.file.MidiFormat;
import com.solroria.sound.midi.file.MidiInputStream;
import com.app.util.Log2;
import com.app.util.ObjectUtils;
import com.solroria.util.ui.UiThreads;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import scala.ag;
import scala.collection.ay;
import scala.collection.d.be;
import scala.e.d;
import scala.e.o;

/**
 * Its fragment and uri are read later by OpenMidiTask and both error toasts; b delegates to a, so
 * either entry point does the same load.
 */
final class LoadSongTask extends d implements ag {
    final MidiPlayerFragment fragment;
    public final Uri uri;

    public LoadSongTask(MidiPlayerFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    public Object b() {
        a();
        return o.a;
    }

    @Override
    public void a() {
        InputStream istream = null;
        try {
            final String scheme = uri.getScheme();
            // http and ftp go through java.net.URL; the three local schemes go through the
            // activity's ContentResolver. Any other scheme, or a null one, throws
            // FileNotFoundException, which the general catch below turns into the format error
            // toast.
            if ("http".equals(scheme)) {
                istream = new URL(uri.toString()).openStream();
            } else if ("ftp".equals(scheme)) {
                istream = new URL(uri.toString()).openStream();
            } else if ("android.resource".equals(scheme)) {
                istream = fragment.getActivity().getContentResolver().openInputStream(uri);
            } else if ("content".equals(scheme)) {
                istream = fragment.getActivity().getContentResolver().openInputStream(uri);
            } else if ("file".equals(scheme)) {
                istream = fragment.getActivity().getContentResolver().openInputStream(uri);
            } else {
                throw new FileNotFoundException(new be().d("Could not handle ").d(uri).toString());
            }
            {
                // read the midi file
                final MidiFormat format = MidiFormat.INSTANCE;
                final MidiInputStream midiStream = new MidiInputStream(istream);
                midiStream.expectBytes(format.HEADER_CHUNK_ID);
                midiStream.expectBytes(format.HEADER_LENGTH);
                // After the fixed header bytes come three header values in fixed order: format
                // type, declared track count and the timer value later passed to MidiFile.
                final int formatType = midiStream.readShort();
                final int numTracks = midiStream.readShort();
                final int timer = midiStream.readShort();
                {
                    // The track count comes from what readTracks returns, not from the header: a
                    // multi-track type declaring 3 tracks with 2 read only logs the count mismatch
                    // below, and the song still loads.
                    final ay tracks = MidiFormat.readTracks(midiStream);
                    int numTracksX = tracks.length();
                    if (formatType >= format.FILE_TYPE_0 &&
                            formatType <= format.FILE_TYPE_2) {
                        if (formatType == format.FILE_TYPE_0) {
                            if (numTracksX != 1) {
                                Log2.warn(new be().d("Format type is ").d(format.FILE_TYPE_0).d(" / \"single track\" but found ").d(numTracksX).d(" tracks").toString());
                            }
                        }
                        if (formatType > format.FILE_TYPE_0) {
                            if (numTracksX <= 1) {
                                Log2.warn(new be().d("Format type is ").d(formatType).d(" / \"multiple tracks\" but found only ").d(numTracksX).d(" tracks").toString());
                            }
                        }
                    } else {
                        Log2.warn(new be().d("Unexpected format type ").d(formatType).toString());
                    }
                    if (numTracksX != numTracks) {
                        Log2.warn(new be().d("Expected ").d(numTracks).d(" tracks but found ").d(numTracksX).d(" tracks").toString());
                    }
                    // Only the FILE_TYPE_2 flag is kept from the format type, so an unexpected
                    // type still yields a MidiFile.
                    final MidiFile midiFile = new MidiFile(formatType == format.FILE_TYPE_2, timer, tracks);

                    istream.close();
                    // A newer loadSong call changes pendingUri, so a slower earlier load stops
                    // here without touching playback; the current song is stopped before
                    // OpenMidiTask replaces the player on the main thread.
                    if (ObjectUtils.equalsSafe(fragment.pendingUri, this.uri)) {
                        fragment.stopPlayback();
                        UiThreads.runOnMainThread(this.fragment, new OpenMidiTask(this, midiFile));
                    }
                }
            }
        } catch (IllegalStateException e) {
            Log2.warn(e);
            UiThreads.runOnMainThread(this.fragment, new ShowMidiLoadErrorToast(this));
        } catch (Exception e) {
            Log2.error(new be().d("Could not handle ").d(uri).toString(), e);
            UiThreads.runOnMainThread(this.fragment, new ShowMidiFormatErrorToast(this));
        } finally {
            // Also closed when reading failed; closing it again after a success does nothing.
            if (istream != null) try { istream.close(); } catch (IOException ignored) { }
        }
        // Runs after success, a dropped result or a handled failure; updateControls posts its work
        // to the main thread, so calling it from this worker is fine.
        fragment.updateControls();
    }
}
