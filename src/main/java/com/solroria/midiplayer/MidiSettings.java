package com.solroria.midiplayer;

import android.content.Intent;

import com.solroria.midi.timer.StatusCodes;

public final class MidiSettings
{
	public static MidiSettings INSTANCE = null;

	private MidiSettings()
	{
	}

	public static boolean isViewOrSendIntent(Intent intent)
	{
		String dataString = intent.getAction();
		if(dataString != null && dataString.equals("android.intent.action.VIEW") && intent.getData() != null)
			return true;
		dataString = intent.getAction();
		if(dataString != null && dataString.equals("android.intent.action.SEND"))
			return true;
		return false;
	}

	final int NOTE_OFF_STATUS = 0;
	final int DEFAULT_CHANNEL = StatusCodes.INSTANCE.MODE_ONE;
	final int DEFAULT_TRACK = StatusCodes.INSTANCE.MODE_TWO;
	final int DEFAULT_PORT = StatusCodes.INSTANCE.MODE_THREE;

	final int KEY_SIGNATURE_STATUS = 8;
	final int TIME_SIGNATURE_STATUS = 9;
	final int TEMPO_STATUS = 10;
	final int MARKER_STATUS = 11;
	final int TEXT_STATUS = 12;
	final int LYRIC_STATUS = 13;
	final int PROGRAM_STATUS = 14;
	final int  CHANNEL_STATUS = 15;


	static
	{
		INSTANCE = new MidiSettings();
	}

};
