package com.app.util;

import android.app.Instrumentation;
import android.view.KeyEvent;

import java.util.TimerTask;

/** {@link KeepAliveTask} simulates key presses on android 6+ to avoid CPU sleeping */
public final class KeepAliveTask extends TimerTask {

	/**
	 * A TimerTask runs on the Timer's thread, so the synchronous key send does not block the main
	 * thread.
	 */
	private final Instrumentation instrumentation = new Instrumentation();

	@Override
	public final void run() {
		try {
			instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_SHIFT_LEFT);
		} catch (Throwable t) {
			Log2.log(t);
		}
	}

}
