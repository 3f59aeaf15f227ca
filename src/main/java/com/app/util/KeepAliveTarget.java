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

	/**
	 * The activity's own resume step, run before the keep-alive starts.
	 */
	void resumeActivity();

	/**
	 * The activity's own pause step, run after the keep-alive stops.
	 */
	void pauseActivity();

	void startKeepAlive();

	void stopKeepAlive();

}
