/*
 * Groups the player's codes in one instance: NO_SONG 0, states 1 to 3 taken from PlaybackStates,
 * and button events 8 to 15. The static method checks whether an intent opens a song.
 */
package com.solroria.midiplayer;

import android.content.Intent;

import com.solroria.midi.timer.PlaybackStates;

/**
 * The MIDI player's states and button events, and the test for an intent that opens a song.
 */
public final class PlayerCodes
{
	public static PlayerCodes INSTANCE = null;

	private PlayerCodes()
	{
	}

	public static boolean isViewOrSendIntent(Intent intent)
	{
		String dataString = intent.getAction();
		// VIEW counts only when the intent carries a data Uri; SEND counts with or without one,
		// and a null action gives false.
		if(dataString != null && dataString.equals("android.intent.action.VIEW") && intent.getData() != null)
			return true;
		dataString = intent.getAction();
		if(dataString != null && dataString.equals("android.intent.action.SEND"))
			return true;
		return false;
	}

	final int NO_SONG = 0;
	/**
	 * Reading PlaybackStates.instance runs that class's static initializer first, so instance is
	 * already set here.
	 */
	final int STOPPED = PlaybackStates.instance.STOPPED;
	final int PLAYING = PlaybackStates.instance.PLAYING;
	final int PAUSED = PlaybackStates.instance.PAUSED;

	final int NO_EVENT = 8;
	final int RECORD_START = 9;
	final int RECORD_STOP = 10;
	final int SELECT_SONG = 11;
	final int PLAY = 12;
	final int PAUSE = 13;
	final int STOP = 14;
	final int SELECT_SPEED = 15;


	static
	{
		INSTANCE = new PlayerCodes();
	}

};
