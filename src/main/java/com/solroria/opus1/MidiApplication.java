/*
 * Application object for the app. isLicensed reports true only for the pro build.
 * attachBaseContext sets up multidex and registers icon resources for four MIME types before any
 * component starts.
 */
package com.solroria.opus1;

import android.content.Context;

import com.solroria.opus1.res.ResourceIds;
import com.app.util.AppConfig;
import com.app.util.MimeTypes;
import com.solroria.util.activity.AppInfo;

public class MidiApplication extends AppInfo
{


  public boolean isLicensed() {
    return AppConfig.isProVersion() ? true : false;
  }


  @Override
  public void attachBaseContext(Context context) {
    super.attachBaseContext(context);

    // MultiDex.install has to run this early, before any class from a secondary dex file is
    // needed.
    android.support.multidex.MultiDex.install(this);

    String mimeTypeUnknown = "application/unknown";
    MimeTypes.putIconResource(mimeTypeUnknown, ResourceIds.Drawable2.mime_unknown_enabled);

    String mimeTypeAudioMidi = "audio/midi";
    MimeTypes.putIconResource(mimeTypeAudioMidi, ResourceIds.Drawable2.ic_music_note_24dp_dark);


    String mimeTypeAudioXWav = "audio/x-wav";
    MimeTypes.putIconResource(mimeTypeAudioXWav, ResourceIds.Drawable2.ic_volume_mute_24dp_dark);

    String mimeTypeAudioXSoundfont = "audio/x-soundfont";
    MimeTypes.putIconResource(mimeTypeAudioXSoundfont, ResourceIds.Drawable2.mime_audio_midi_enabled);


  }
}
