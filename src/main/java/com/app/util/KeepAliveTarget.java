package com.app.util;

import java.util.Timer;

/**
 * Implementations own the timer that KeepAliveController stores here.
 */
public interface KeepAliveTarget {

	void setTimer(Timer timer);

	/**
	 * Must return the last value given to setTimer, or null.
	 */
	Timer getTimer();

	void acquireWakeLock();

	void releaseWakeLock();

	void acquireAudioFocus();

	void releaseAudioFocus();

}
