/*
 * TimerTask that runs the wrapped Runnable; MidiFileAnalyzer schedules each sequencer step through
 * it.
 */
package com.solroria.midi.timer;

import java.util.TimerTask;

public final class RunnableTask extends TimerTask {

	private final Runnable runnable;

	public RunnableTask(final Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}

}
