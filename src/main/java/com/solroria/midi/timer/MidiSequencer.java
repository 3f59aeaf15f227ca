/*
 * Steps a MIDI file's tracks in tick order on a java.util.Timer and reports time, events, start,
 * finish and reset to subscribed listeners. Each run() applies the tick and millisecond step
 * worked out on the previous call, dispatches the events collected then, finds the next tick among
 * tracks that still have events, collects those events into dueEvents and schedules itself after
 * that step times speed. start() must come first; pause() only takes effect at the next run(),
 * which ends without rewinding, while playing to the end rewinds through reset().
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.MidiFile;
import com.solroria.sound.midi.file.TimedEvent;
import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelMessage;
import com.solroria.midi.meta.MetaMessage;
import com.solroria.midi.meta.SetTempo;
import com.app.util.Log2;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import scala.ag;
import scala.al;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.bk;
import scala.collection.bm;
import scala.collection.c.x;
import scala.collection.d.be;
import scala.collection.d.f;
import scala.collection.d.g;
import scala.e.o;
import scala.e.p;

public class MidiSequencer implements Runnable {
	private final MidiFile file;

	/**
	 * trackCursors holds one cursor per track; dueEvents holds the events due at the next step.
	 */
	private volatile ay trackCursors = null;
	private volatile ay dueEvents = null;
	/**
	 * Milliseconds per tick, set by setTempo; reset sets it for 500000 microseconds per quarter
	 * note before playback.
	 */
	private volatile double timeFactor = 7d;
	public volatile double speed = 1d;
	public volatile long elapsedTicks = 0l;
	/**
	 * Playback position in ms, summed step by step from msDelta and reported to listeners as time.
	 */
	volatile double timeOffset = 0d;
	private volatile long tickDelta = 0l;
	private volatile double msDelta = 0d;

	/**
	 * One timer thread runs every step and retry; MidiFileAnalyzer cancels it once analysis ends.
	 */
	public final Timer timer = new Timer("Midi event timer");

	private final int scheduleDelay = 100;

	final f listeners = new f();

	public AtomicBoolean running = new AtomicBoolean(false);

	private AtomicBoolean paused = new AtomicBoolean(false);

	public MidiSequencer(final MidiFile file) {
		this.file = file;
		reset();
	}

	private void scheduleTask(final TimerTask task, final long time) {
		timer.schedule(task, new Date(time));
	}

	public void scheduleRunnable(final Runnable runnable, final long startStamp, final long timeout) {
		final long time = System.currentTimeMillis();
		final long eventTime = startStamp + timeout;

		// Steps due within scheduleDelay are scheduled for their exact time; later ones wait in
		// 100 ms hops that report an estimated position. Example: timeout 250 from now reports at
		// 0 and 100 ms, then at 200 ms schedules the step for 250.
		if (eventTime < time + scheduleDelay) scheduleTask(new RunnableTimerTask(runnable), eventTime);
		else {
			// Wall time since the step began, divided by speed, added to the position at that
			// step.
			final long playbackTime = (long) ((time - startStamp) / speed + timeOffset);
			dispatchTime(playbackTime);

			scheduleTask(new TimerTask() {
				public void run() {
					scheduleRunnable(runnable, startStamp, timeout);
				}
			}, time + scheduleDelay);
		}
	}

	public f subscribe(final MidiEventListener listener) {
		return listeners.e(listener);
	}

	private void dispatchTime(final long time) {
		listeners.b(new TimeDispatch(time));
	}

	public void start() {
		// getAndSet makes start() a no-op while running; the first run() adds a zero step because
		// reset zeroes tickDelta and msDelta.
		if (!running.getAndSet(true)) {
			listeners.b(new BeginDispatch(file, elapsedTicks == 0));
			scheduleRunnable(this, 0, 0);
		}
	}

	public void pause() {
		paused.set(true);
	}

	private void finish(final boolean ended) {
		running.set(false);
		paused.set(false);

		listeners.b(new FinishDispatch(ended));

		// rewind once the piece has played to its end
		if (ended) reset();
	}

	public void reset() {
		try {
			// reset != pause :)
			while (running.get()) {
				pause();
				Thread.sleep(100l);
			}

			trackCursors = (ay) file.tracks.b(new CreateCursor(), az.a.a());
			dueEvents = (ay) g.a.a(x.a);
			elapsedTicks = 0l;
			timeOffset = 0d;
			tickDelta = 0;
			msDelta = 0d;

			setTempo(500000);
			dispatchTime(0);
			listeners.b(new ResetDispatch());
		} catch (final InterruptedException e) {
			throw MidiSequencer.<RuntimeException>rethrow(e);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	public void setTempo(final int microsPerQuarterNote) {
		// With bit 15 clear, timeDivision is ticks per quarter note: 500000 and 480 give 500/480,
		// about 1.042 ms per tick. Otherwise the high byte is negative frames per second and the
		// low byte ticks per frame: 25 fps and 40 ticks give 1 ms, and the tempo is ignored.
		timeFactor = (file.timeDivision & 1 << 15) == 0 ? microsPerQuarterNote / 1000d / file.timeDivision : 1000d / (-(byte) (file.timeDivision >> 8) * (file.timeDivision & 0xff));

		Log2.debug(new be()
				.d("Recalculated time factor: ")
				.d(timeFactor)
				.toString());
	}

	public void run() {
		// tickDelta, msDelta and dueEvents stay as they were, so the next start() resumes with the
		// step that would have played.
		if (paused.get()) finish(false);
		else {
			final long startStamp = System.currentTimeMillis();

			// Applies the step computed on the previous call, so the clocks match the events in
			// dueEvents dispatched now.
			elapsedTicks += tickDelta;
			timeOffset += msDelta;

			dispatchTime((long) timeOffset);

			final class EventDispatcher extends scala.e.f implements ag {
				public Object a(final Object match) {
					final al pair = (al) match;
					final TimedEvent event = (TimedEvent) pair.a();
					final int track = pair.g();

					final MidiMessage message = event.event;
					if (message instanceof ChannelMessage) listeners.b(new ChannelDispatch(track, event, (long) timeOffset));
					else if (message instanceof MetaMessage) {
						listeners.b(new MetaDispatch(track, event, (long) timeOffset));
						switch (((MetaMessage) message).getMetaType()) {
							case 81: // set tempo
								setTempo(((SetTempo) message).microsecondsPerQuarter);
								break;
						}
					} else Log2.warn(new be().d("Ignoring event ").d(event).toString());

					return o.a;
				}
			}
			// A SetTempo met here updates timeFactor before msDelta is computed below, so it
			// governs the next gap.
			dueEvents.b(new EventDispatcher());

			// Keeps only tracks whose cursor has a current event; none left means the piece has
			// played through.
			final ay pendingEvents = (ay) ((bk) trackCursors.a_(az.a.a())).h(new HasPendingEvents());
			if (pendingEvents.r()) finish(true);
			else {
				// nextTick reduces the pending tracks' event ticks with IntMinimum; CollectChunk
				// then takes from each cursor the events that SameTickFilter accepts for that
				// tick.
				final int nextTick = p.e(((bm) pendingEvents.b(new PendingEventTick(), az.a.a())).a(new IntMinimum()));

				dueEvents = (ay) pendingEvents.c(new CollectChunk(nextTick), az.a.a());
				if (dueEvents.r()) finish(true);
				else {
					// Example: elapsedTicks 480, nextTick 960 and 500/480 ms per tick give
					// tickDelta 480, msDelta 500 and, at speed 2, a 1000 ms wait; elapsedTicks
					// becomes 960 only in the next run().
					tickDelta = nextTick - elapsedTicks;
					msDelta = tickDelta * timeFactor;
					scheduleRunnable(this, startStamp, (long) (msDelta * speed));
				}
			}
		}
	}
}
