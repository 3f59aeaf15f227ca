package com.app.util;

import java.util.Timer;

import scala.collection.d.be;

/** Use this class to activate and deactivate {@link KeepAliveTarget} */
public abstract class KeepAliveController {

	/** Information about this method is taken from the low latency audio talk on Google I/O 2016 */
	public static void startKeepAlive(KeepAliveTarget target) {
		// On versions below Marshmallow, start and stop do nothing.
		if (AndroidVersions.isAtLeastMarshmallow()) {

			Log2.log(new be().d("Starting to simulate fake ui touches to keep cpu running. See low latency audio talk on Google I/O 2016.").d(Integer.valueOf(target.hashCode())).toString());

			final KeepAliveTask keepAliveTask = new KeepAliveTask();
			target.setTimer(new Timer());
			// Fixed-delay schedule: the first key press comes after 1000 ms, then one 1500 ms
			// after the previous run.
			target.getTimer().schedule(keepAliveTask, 1000L, 1500L);
		}
	}

	/** Information about this method is taken from the low latency audio talk on Google I/O 2016 */
	public static void stopKeepAlive(KeepAliveTarget target) {
		if (AndroidVersions.isAtLeastMarshmallow()) {
			if (target.getTimer() != null) {

				Log2.log(new be().d("Stopping fake ui touches to keep cpu running. See low latency audio talk on Google I/O 2016.").d(Integer.valueOf(target.hashCode())).toString());

				// Cancel first, then clear, so a second stop finds null and does nothing.
				target.getTimer().cancel();
				target.setTimer(null);
			}
		}
	}

	public static void activateTarget(KeepAliveTarget target) {
		// Resumes, then starts the keep-alive; deactivateTarget does the reverse.
		target.resumeActivity();
		target.startKeepAlive();
	}

	public static void deactivateTarget(KeepAliveTarget target) {
		target.stopKeepAlive();
		target.pauseActivity();
	}
}
