/*
 * Thread whose run() only invokes a() on the action given at construction.
 */
package com.solroria.midi.timer;

import scala.f_2;

public final class AnalyzerThread extends Thread {

	private final f_2 action;

	public AnalyzerThread(final f_2 action) {
		this.action = action;
	}

	@Override
	public void run() {
		action.a();
	}

}
