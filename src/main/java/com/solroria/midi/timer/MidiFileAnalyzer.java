/*
 * Runs a MIDI file through the sequencer without waiting between steps, to learn its playback
 * length and first track name. The constructor subscribes a listener that keeps the first
 * TrackName meta event and, when finish reports ended, sets analyzed, cancels the timer, wakes
 * waiters, calls the optional callback and logs the elapsed time. A background thread then calls
 * start(). The scheduleRunnable override adds each step's delay to length and schedules the step
 * at once. getLength and getTrackName block until analyzed is set, so they should not be called
 * from the timer thread or the listener itself.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.MidiFile;
import com.solroria.sound.midi.file.TimedEvent;
import com.solroria.midi.MidiMessage;
import com.solroria.midi.meta.TrackName;
import com.app.util.Log2;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import scala.ag;
import scala.collection.d.be;
import scala.e.o;
import scala.k;

public final class MidiFileAnalyzer extends MidiSequencer {
	public final String path;

	long startTime = System.currentTimeMillis();

	public final k listener;

	private long length = 0l;

	String trackName = null;

	AtomicBoolean analyzed = new AtomicBoolean(false);

	public MidiFileAnalyzer(final String path, final MidiFile file, final k listener) {
		super(file);

		this.path = path;
		this.listener = listener;

		subscribe(new MidiEventListener() {
			public void begin() {}

			public void time(final long time) {}

			public void channel(final TimedEvent event) {}

			public void reset() {}

			public void finish(final boolean ended) {
				if (ended) {
					analyzed.set(true);
					timer.cancel();

					// analyzed is set before notifyAll so a woken waiter sees the flag;
					// awaitAnalysis also rechecks it every second in case a notify is missed.
					synchronized (analyzed) {
						analyzed.notifyAll();
					}

					if (listener != null) {
						listener.a(MidiFileAnalyzer.this);
					}

					Log2.info(new be().d("Midi file ").d(getTrackName()).d(" analyzed in ").d(System.currentTimeMillis() - startTime).d(" ms").toString());
				}
			}

			public void meta(final TimedEvent event) {
				final MidiMessage message = event.event;
				if (trackName == null && message instanceof TrackName) trackName = ((TrackName) message).text;
			}
		});

		// play the file through on a background thread to analyze it
		final class StartAction extends scala.e.d implements ag {
			public void a() { start(); }

			public Object b() {
				start();
				return o.a;
			}
		}
		new AnalyzerThread(new StartAction()).start();
	}

	public long getLength() {
		awaitAnalysis();
		return this.length;
	}

	public String getTrackName() {
		awaitAnalysis();
		return this.trackName;
	}

	private void awaitAnalysis() {
		while (!analyzed.get()) try {
			synchronized (analyzed) {
				analyzed.wait(1000l);
			}
		} catch (final InterruptedException ie) {}
	}

	@Override
	public void scheduleRunnable(final Runnable runnable, final long time, final long delta) {
		// delta is the step's msDelta times speed, truncated to whole ms, so length ends as the
		// summed playback time; the first start() call adds 0. A Date in the past runs the task as
		// soon as the timer thread is free.
		length += delta;
		timer.schedule(new RunnableTask(runnable), new Date(0));
	}
}
