/*
 * TimerTask that runs the wrapped Runnable; MidiSequencer uses it for steps due within
 * scheduleDelay.
 */
package com.solroria.midi.timer;

import java.util.TimerTask;

public final class RunnableTimerTask extends TimerTask {

	private final Runnable runnable;

	public RunnableTimerTask(final Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}

}
