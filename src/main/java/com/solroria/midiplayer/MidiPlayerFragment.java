/*
 * Runs the MIDI player screen: buttons and a speed spinner feed handleEvent, which acts on the
 * current player state and ends by refreshing the controls through updateControls. Songs are
 * chosen with a content picker, loaded by LoadSongTask and installed as a MidiSequencer by
 * OpenMidiTask; pendingUri marks the newest requested load and songUri the installed one. Channel
 * events from the sequencer reach eventListener, which tracks held notes and sustained channels
 * and forwards each event to the synth binder, so reset, finish and onPause can silence them.
 * Recording to a WAV file needs storage permission and a bound synth, and waits when either is
 * missing.
 */
package com.solroria.midiplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solroria.sound.midi.event.EventHolder;
import com.solroria.sound.midi.file.TimedEvent;
import com.solroria.midi.timer.MidiEventListener;
import com.solroria.midi.timer.MidiSequencer;
import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ControlChange;
import com.solroria.midi.channel.NoteOff;
import com.solroria.midi.channel.NoteOn;
import com.solroria.opus1.RequestCodes;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthBindings;
import com.solroria.synth.SynthConnector;
import com.solroria.synth.SynthServiceBinder;
import com.app.util.Log2;
import com.app.util.MediaPaths;
import com.app.util.ObjectUtils;
import com.solroria.util.activity.AppInfo;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;
import com.solroria.util.ui.dialog.ALSDialogFragment;
import com.solroria.util.ui.dialog.DialogResultListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import scala.ag;
import scala.collection.c.an;
import scala.collection.c.x;
import scala.collection.d.aw;
import scala.collection.d.ax;
import scala.collection.d.be;
import scala.collection.d.f;
import scala.e.d;
import scala.e.g;
import scala.e.o;
import scala.f_2;
import scala.t;
import scala.z;

/**
 * Fields shared with the task classes, such as player, songUri, pendingUri, songDuration,
 * speedFactor and several views, are package-private so those tasks can write them directly.
 */
public final class MidiPlayerFragment extends Fragment implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SynthConnector, DialogResultListener, UiExecutor
{

    // Initialization etc.

    private SynthServiceBinder serviceBinder;
    /**
     * serviceConnection and serviceBinder are only stored and handed back through the accessor
     * methods; recording and event sending use the separate synthBinder field set by updateBinder.
     */
    private ServiceConnection serviceConnection;
    /**
     * PlayerListener posts position updates to this handler via getHandler, so it has to be set
     * through setHandler before playback reports times.
     */
    private Handler handler;
    @Override public ServiceConnection getConnection() {
        return serviceConnection;
    }
    @Override public void setConnection(ServiceConnection conn) {
        serviceConnection = conn;
    }
    @Override public void setHandler(Handler h) {
        handler = h;
    }
    @Override public void setBinder(SynthServiceBinder binder) {
        serviceBinder = binder;
    }
    /**
     * Lets callers that hold this fragment as a UiExecutor run tasks on the main thread.
     */
    @Override public void post(f_2 task) {
        UiThreads.runOnMainThread(this, task);
    }

    public MidiPlayerFragment() {
        UiThreads.initHandler(this);
        SynthBindings.clearBinding(this);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    // UI fields

    private View rootView = null;

    private ToggleButton recordButton = null;
    private ImageButton selectSongButton = null;
    ImageButton stopButton = null;
    ToggleButton playPauseButton = null;
    TextView titleView = null;
    private TextView positionView = null;
    TextView durationView = null;
    private ProgressBar slider = null;
    Spinner speedSpinner = null;

    // State / model fields

    MidiSequencer player = null;
    /**
     * Both are volatile because they are read and written from the main thread and from load
     * threads. songUri is the installed song; pendingUri is the latest requested one and differs
     * from it while a load runs.
     */
    volatile Uri songUri = null;
    volatile Uri pendingUri = null;

    /**
     * Song length in milliseconds from the analyzer; zero until UpdateTitleTask sets it, and
     * showPosition treats zero as no progress.
     */
    long songDuration = 0L;
    /**
     * Playback speed chosen in the spinner as a fraction of normal; sequencers get its reciprocal,
     * so 0.5 becomes a speed value of 2.0.
     */
    double speedFactor = 1.0;

    /**
     * Song URI restored from saved state, loaded in onStart only if no song is installed by then.
     */
    private Uri savedUri = null;
    private final String URI_KEY = "file_uri";

    // UI methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view hierarchy is built once and cached, so later calls return the same views with
        // their listeners already attached.
        if (rootView == null) {
            rootView = inflater.inflate(
                    ResourceIds.Layouts.midi_player_fragment, container, false);
            rootView.setTag("MidiPlayer");
            recordButton = (ToggleButton) rootView.findViewById(ResourceIds.Ids.record);
            selectSongButton = (ImageButton) rootView.findViewById(ResourceIds.Ids.select_song);
            stopButton = (ImageButton) rootView.findViewById(ResourceIds.Ids.stop);
            playPauseButton = (ToggleButton) rootView.findViewById(ResourceIds.Ids.play_pause);
            titleView = (TextView) rootView.findViewById(ResourceIds.Ids.title);
            positionView = (TextView) rootView.findViewById(ResourceIds.Ids.position);
            durationView = (TextView) rootView.findViewById(ResourceIds.Ids.duration);
            slider = (ProgressBar) rootView.findViewById(ResourceIds.Ids.slider);
            speedSpinner = (Spinner) rootView.findViewById(ResourceIds.Ids.speed);

            recordButton.setOnCheckedChangeListener(this);
            selectSongButton.setOnClickListener(this);
            stopButton.setOnClickListener(this);
            playPauseButton.setOnCheckedChangeListener(this);
            speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        String[] values = activity.getResources().getStringArray(
                                ResourceIds.Arrays.MidiPlayer_Speed);
                        // The selected string loses its last character before parsing: an entry
                        // reading 75 plus one unit character yields 75 / 100 = 0.75, and a running
                        // player then gets speed 1 / 0.75, about 1.33.
                        String value = values[pos];
                        // drop the trailing unit character
                        value = value.substring(0, value.length() - 1);
                        value = new an(z.a(value)).toString();
                        speedFactor = Double.parseDouble(value) / 100.;
                        if (player != null) {
                            player.speed = 1. / speedFactor;
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // With nothing selected the spinner is put back on position 5, the same
                    // position set right after this listener is attached.
                    speedSpinner.setSelection(5);
                }
            });
            speedSpinner.setSelection(5);
            // Refreshes buttons for the current state, which is NO_SONG while no player exists
            // yet.
            updateControls();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedUri is taken from the bundle only when no song is installed yet; when this instance
        // already holds songUri, savedUri stays null.
        savedUri = songUri == null ? savedInstanceState == null ? null :
            (Uri)savedInstanceState.getParcelable(URI_KEY) : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading goes through loadSong, which moves the load to a background thread when called
        // here on the main thread.
        if ((savedUri != null) && (songUri == null)) {
            loadSong(savedUri);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only an installed song is saved; a load that is still pending is not.
        if (songUri != null) {
            outState.putParcelable(URI_KEY, songUri);
        }
    }

    @Override
    public void onClick(View view) {
        final int vid = view.getId();
        // Maps the clicked view to an event code; unknown views become NO_EVENT, which handleEvent
        // ignores apart from refreshing the controls.
        final int id = vid == ResourceIds.Ids.select_song ? PlayerCodes.INSTANCE.SELECT_SONG :
            vid == ResourceIds.Ids.stop ? PlayerCodes.INSTANCE.STOP :
                vid == ResourceIds.Ids.speed ? PlayerCodes.INSTANCE.SELECT_SPEED :
                    PlayerCodes.INSTANCE.NO_EVENT;
        handleEvent(id);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id;
        final int vid = compoundButton.getId();
        // Record toggles without a bound synth do nothing. Checking the record button while
        // already recording also ends in NO_EVENT, since no later branch matches the record id
        // with isChecked true.
        if ((vid == ResourceIds.Ids.record) && (synthBinder == null)) {
            id =  PlayerCodes.INSTANCE.NO_EVENT;
        } else if ((vid == ResourceIds.Ids.record) && isChecked && !isRecording()) {
            id = PlayerCodes.INSTANCE.RECORD_START;
        } else if ((vid == ResourceIds.Ids.record) && !isChecked) {
            id = PlayerCodes.INSTANCE.RECORD_STOP;
        } else if ((vid == ResourceIds.Ids.play_pause) && isChecked) {
            id = PlayerCodes.INSTANCE.PLAY;
        } else if ((vid == ResourceIds.Ids.play_pause) && !isChecked) {
            id = PlayerCodes.INSTANCE.PAUSE;
        } else {
            id = PlayerCodes.INSTANCE.NO_EVENT;
        }
        handleEvent(id);
    }

    private void resetControls() {
        // Unchecking the button reports RECORD_STOP through onCheckedChanged only if it was
        // checked; the explicit handleEvent call stops recording either way.
        recordButton.setChecked(false);
        handleEvent(PlayerCodes.INSTANCE.RECORD_STOP);
    }

    private boolean isRecording() {
        return (synthBinder != null) && synthBinder.isRecording();
    }

    // Must run on UI thread
    public void showPosition(long pos) {
        // pos is in milliseconds, and formatElapsedTime takes whole seconds, so 65400 becomes 65
        // and shows as 01:05.
        positionView.setText(DateUtils.formatElapsedTime(pos / 1000L));
        // Progress is scaled so the full duration maps to 10000: 30000 ms into a 120000 ms song
        // gives 30000 * 10000 / 120000 = 2500; a duration of zero gives 0 instead of dividing by
        // zero.
        int value = songDuration == 0L ? 0 : (int) (pos * 10000L / songDuration);
        slider.setProgress(value);
    }

    private void handleEvent(int event) {
        // The state is read once before dispatch, so the guards below use the state from before
        // this event; any event whose guard fails, such as PLAY while PLAYING or STOP while
        // STOPPED, reaches the last branch and is only logged.
        final int playerState = getPlayerState();
        {
            if (PlayerCodes.INSTANCE.RECORD_START == event) {
                // Without permission the request goes out, and onRequestPermissionsResult starts
                // recording once it is granted.
                if (synthBinder != null) {
                    int perm = ContextCompat.checkSelfPermission(getContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (perm == PackageManager.PERMISSION_GRANTED) {
                        startRecording();
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                RequestCodes.INSTANCE.writePermissionRequest);
                    }
                }
            } else if (PlayerCodes.INSTANCE.RECORD_STOP == event) {
                if (synthBinder != null) {
                    Log2.info("Stopping recording");
                    synthBinder.stopRecording();
                }
            } else if (PlayerCodes.INSTANCE.NO_EVENT == event) {
                // nothing to do
            } else if (PlayerCodes.INSTANCE.SELECT_SONG == event) {
                Log2.debug("Select Song");
                // Pause before selecting the file
                handleEvent(PlayerCodes.INSTANCE.PAUSE);
                // Any openable audio content may be picked; the two extras carry the picker's
                // title and button text. The chosen URI arrives in onActivityResult.
                final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra("org.openintents.extra.TITLE",
                        getActivity().getString(ResourceIds.StringKeys.MidiPlayer_OpenMidiFile_Title));
                intent.putExtra("org.openintents.extra.BUTTON_TEXT",
                        getActivity().getString(ResourceIds.StringKeys.MidiPlayer_OpenMidiFile_Button));
                startActivityForResult(intent, RequestCodes.INSTANCE.selectSongRequest);
            } else if (PlayerCodes.INSTANCE.PLAY == event &&
                    (playerState != PlayerCodes.INSTANCE.NO_SONG) &&
                    (playerState != PlayerCodes.INSTANCE.PLAYING)) {
                Log2.debug("Play");
                if (player != null) {
                    player.start();
                }
            } else if (PlayerCodes.INSTANCE.PAUSE == event &&
                    (playerState == PlayerCodes.INSTANCE.PLAYING)) {
                pausePlayback();
            } else if (PlayerCodes.INSTANCE.STOP == event &&
                    ((playerState == PlayerCodes.INSTANCE.PLAYING) ||
                    (playerState == PlayerCodes.INSTANCE.PAUSED))) {
                stopPlayback();
            } else if (PlayerCodes.INSTANCE.SELECT_SPEED == event) {
                Log2.debug("Select speed");
                Log2.info("TODO: select speed");
                // Only flips the player between half and normal speed and leaves speedFactor
                // unchanged, so the next loaded song uses the spinner speed again.
                halfSpeed = !halfSpeed;
                if (player != null) {
                    if (halfSpeed) {
                        player.speed = 0.5;
                    } else {
                        player.speed = 1.0;
                    }
                }
            } else {
                Log2.error(new be().d("Ignored state event ").d(event).d(" in state ").d(playerState).toString());
            }
        }
        updateControls();
    }

    /**
     * Tracks the SELECT_SPEED toggle; starts at normal speed.
     */
    private boolean halfSpeed = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        if (RequestCodes.INSTANCE.writePermissionRequest == requestCode) {
            // Only a grant of exactly this permission as the first result starts recording; an
            // empty result counts as a denial and shows the explanation dialog.
            if ((grantResults.length > 0) &&
                    ((permissions[0] != null) &&
                            permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                startRecording();
            } else {
                WritePermissionDialog dialog = new WritePermissionDialog();
                dialog.setTargetFragment(this, RequestCodes.INSTANCE.writePermissionRequest);
                // The button text must match the choice in onPositiveClicked: ask again while a rationale
                // may be shown, otherwise send the user to the app settings.
                dialog.setPositiveButtonTextResource(shouldShowRequestPermissionRationale(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                        ResourceIds.StringKeys.ExplainWritePermission_AskForPermissionAgain :
                        ResourceIds.StringKeys.ExplainWritePermission_GrantInAppSettings
                );
                dialog.showDialog();
            }
        } else {
            // Any other request code is not expected here and ends in throwing t with that code.
            throw new t(requestCode);
        }
    }

    @Override
    public void onPositiveClicked(ALSDialogFragment dialog) {
        dialog.dismiss();
        // The same check as when the dialog text was chosen: request again, or, when Android will
        // no longer show a rationale, open this app's details screen in the system settings.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestCodes.INSTANCE.writePermissionRequest);
        } else {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onNegativeClicked(ALSDialogFragment dialog) {
        dialog.dismiss();
        // Declining or dismissing unchecks the record button and stops any recording.
        resetControls();
    }

    @Override
    public void onNeutralClicked(ALSDialogFragment dialog) {
        dialog.dismiss();
        resetControls();
    }

    @Override
    public void onCancelled() {
        resetControls();
    }

    /**
     * Set when recording is asked for before the synth is bound; updateBinder consumes it.
     */
    private boolean pendingRecordStart = false;

    private void startRecording() {
        try {
            if (synthBinder == null) {
                pendingRecordStart = true;
            } else {
                // Timestamp used in both the file name and the recording metadata; kk formats the
                // hour as 1 to 24.
                String datetime = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.getDefault()).format(new Date());
                File dir = MediaPaths.getRecordingsDir();
                if (dir.isDirectory()) {
                    // already existing directory
                } else {
                    // A plain file in the directory's place is renamed to name.save0, name.save1
                    // and so on, trying each suffix until a rename succeeds, and then the
                    // directory is created.
                    if (dir.exists() && !dir.isDirectory()) {
                        // move a plain file out of the way
                        int ii = 0;
                        while (!dir.renameTo(new File(dir.getParent(), new be().d(dir.getName()).d(".save").d(ii).toString()))) {
                            ii = ii + 1;
                        }
                    }
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                }
                File file = new File(dir, new be().d("Recording_").d(datetime).d(".wav").toString());
                // synthBinder is checked again in case handleDisconnect has cleared it meanwhile;
                // a null binder defers the start to updateBinder.
                if (synthBinder == null) {
                    pendingRecordStart = true;
                } else {
                    Log2.info(new be().d("Starting recording into ").d(file.getCanonicalPath()).toString());
                    Snackbar.make(rootView, getString(ResourceIds.StringKeys.RecordingToFile, file.getCanonicalPath()), Snackbar.LENGTH_LONG).show();
                    // The service gets the canonical file path, the timestamp, and a description
                    // naming the app and the timestamp.
                    synthBinder.startRecording(file.getCanonicalPath(), datetime, new be().d("Recorded with '").d(AppInfo.getAppName()).d("' on Android at ").d(datetime).toString());
                }
            }
        } catch (Throwable e) {
            // Checked exceptions, such as an IOException from getCanonicalPath, leave unchanged
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as is while the compiler
        // treats it as unchecked; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public int getPlayerState() {
        // Without a player the state is NO_SONG; otherwise a running sequencer is PLAYING, and one
        // that is not running counts as STOPPED when elapsedTicks is zero and PAUSED after any
        // progress.
        if (player == null) {
            return PlayerCodes.INSTANCE.NO_SONG;
        } else {
            return player.running.get() ? PlayerCodes.INSTANCE.PLAYING :
                player.elapsedTicks == 0L ? PlayerCodes.INSTANCE.STOPPED : PlayerCodes.INSTANCE.PAUSED;
        }
    }

    public void updateControls() {
        // The work is wrapped in a task and posted to the main thread, so any thread, such as
        // LoadSongTask's worker or sequencer callbacks, may call updateControls. Stop is enabled
        // only while playing or paused; play/pause is checked only while playing and disabled only
        // without a song.
        final class UpdateControlsTask extends d implements ag {
            @Override
            public void a() {
                int state = getPlayerState();
                Log2.debug(new be().d("State ").d(state).toString());
                if (PlayerCodes.INSTANCE.NO_SONG == state) {
                    stopButton.setEnabled(false);
                    playPauseButton.setChecked(false);
                    playPauseButton.setEnabled(false);
                } else if (PlayerCodes.INSTANCE.PLAYING == state) {
                    stopButton.setEnabled(true);
                    playPauseButton.setChecked(true);
                    playPauseButton.setEnabled(true);
                } else if (PlayerCodes.INSTANCE.PAUSED == state) {
                    stopButton.setEnabled(true);
                    playPauseButton.setChecked(false);
                    playPauseButton.setEnabled(true);
                } else if (PlayerCodes.INSTANCE.STOPPED == state) {
                    stopButton.setEnabled(false);
                    playPauseButton.setChecked(false);
                    playPauseButton.setEnabled(true);
                } else {
                    Log2.error(new be().d("Unknown state ").d(state).toString());
                }
            }

            @Override
            public Object b() {
                a();
                return o.a;
            }
        }

        final UpdateControlsTask task = new UpdateControlsTask();
        UiThreads.runOnMainThread(this, task);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the song picker is expected to return results here; other request codes throw t.
        if (RequestCodes.INSTANCE.selectSongRequest != requestCode) {
            throw new t(requestCode);
        }
        // A null result is ignored; a non-OK result with data is only logged.
        if (data == null) {
            // no data returned
        } else {
            if (resultCode != Activity.RESULT_OK) {
                Log2.info(new be().d("Select Song result code was not ok: ").d(resultCode).toString());
            } else {
                Log2.info(new be().d("Select Song result code was ok. Found ").d(data.getDataString()).toString());
                loadSong(data.getData());
            }
        }
    }

    public void loadSong(Uri uri) {
        Log2.info(new be().d("onResumeFragment ").d(uri).d(" ").d(songUri).toString());
        // Requesting the URI already in songUri does nothing.
        if (ObjectUtils.equalsSafe(uri, songUri)) {
            // same file, assume ok
        } else {
            // pendingUri is set before the task starts, so LoadSongTask and OnMidiLoadedTask can
            // tell that a newer request replaced theirs.
            pendingUri = uri;
            Log2.info(new be().d("Loading ").d(uri).toString());
            final LoadSongTask task = new LoadSongTask(this, uri);
            final Thread mainThread = Looper.getMainLooper().getThread();
            final Thread currentThread = Thread.currentThread();
            // never load on the UI thread
            if (mainThread == null ? currentThread == null : mainThread.equals(currentThread)) {
                startThread(task);
            } else {
                task.a();
            }
        }
    }

    // Sends note off for held notes and sustain off for held pedals
    public void releaseHeldNotes() {
        {
            // Held notes are packed as channel << 8 | note, so i_ unpacks them: key 572 gives
            // channel 572 >> 8 = 2 and note 572 & 0xff = 60, and a NoteOff is sent for that pair.
            final class NoteOffSender extends g implements ag {
                @Override public Object a(Object value) {
                    i_(scala.e.p.e(value));
                    return o.a;
                }

                @Override public void i_(int tone) {
                    final NoteOff noteOffEvt = new NoteOff(tone >> 8, tone & 0xff, 65);
                    MidiPlayerFragment.this.sendEvent(new EventHolder(noteOffEvt));
                }
            }
            // NoteOffSender is passed to heldNotes.b and then heldNotes.n is called; SustainSender
            // below follows the same pattern for sustainedChannels.
            heldNotes.b(new NoteOffSender());
            heldNotes.n();
        }
        {
            final class SustainSender extends g implements ag {
                @Override public Object a(Object value) {
                    i_(scala.e.p.e(value));
                    return o.a;
                }

                @Override
                public void i_(int channel) {
                    // Controller 64 with value 0 releases the sustain pedal on that channel.
                    final ControlChange controlEvt = new ControlChange(channel, 64, 0);
                    MidiPlayerFragment.this.sendEvent(new EventHolder(controlEvt));
                }
            }
            sustainedChannels.b(new SustainSender());
            sustainedChannels.n();
        }
    }

    private void pausePlayback() {
        Log2.debug("Pause");
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        Log2.debug("Stop");
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Drives control refreshes and the position display; OpenMidiTask subscribes it to each new
     * sequencer.
     */
    final
    MidiEventListener playerListener = new PlayerListener(this);

    /**
     * eventListener is handed to eventBus.e in the initializer below, and OpenMidiTask hands
     * eventBus a ListenerSubscriber for every new sequencer through b.
     */
    final f eventBus = new f();
    private final MidiEventListener eventListener = new MidiEventListener() {
        @Override public void begin() { }
        @Override public void finish(boolean finished) { releaseHeldNotes(); }
        @Override public void reset() { releaseHeldNotes(); }
        @Override public void meta(TimedEvent event) { }
        @Override public void time(long time) { }
        @Override public void channel(TimedEvent timedEvent) {
            final MidiMessage evt = timedEvent.event;
            // The low four status bits hold the channel and are masked off, so status 0x93 (147)
            // becomes 144 and takes the note-on branch.
            final int cmd = evt.getStatusByte() & 0xf0;
            switch (cmd) {
                case 128: { // note off
                    final NoteOff noteOffEvent = (NoteOff) evt;
                    // The key is channel << 8 | note: channel 2, note 60 gives 2 * 256 + 60 = 572,
                    // the form NoteOffSender decodes.
                    heldNotes.c((noteOffEvent.channel << 8) | noteOffEvent.data1);
                    break;
                }
                case 144: { // note on
                    final NoteOn noteOnEvent = (NoteOn) evt;
                    heldNotes.h((noteOnEvent.channel << 8) | noteOnEvent.data1);
                    break;
                }
                case 176: { // control change, 64 is the sustain pedal
                    final ControlChange controlEvent = (ControlChange) evt;
                    if (controlEvent.data1 == 64) {
                        // Controller values 64 and above put the channel into sustainedChannels
                        // through h; lower values go to c.
                        if (controlEvent.data2 >= 64) {
                            sustainedChannels.h(controlEvent.channel);
                        } else {
                            sustainedChannels.c(controlEvent.channel);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Every channel event is forwarded after tracking, whatever its type.
            MidiPlayerFragment.this.sendEvent(timedEvent);
        }
    };
    {
        final MidiEventListener listener = eventListener;
        eventBus.e(listener);
        if (player != null) {
            player.subscribe(listener);
        }
    }

    /**
     * Both sets start from ax.a.a(x.a), cast to aw; heldNotes stores packed channel and note keys,
     * sustainedChannels stores channel numbers.
     */
    final aw heldNotes = (aw) ax.a.a(x.a);
    final aw sustainedChannels = (aw) ax.a.a(x.a);

    public void sendEvent(EventHolder holder) {
        // Events are dropped while no synth is bound.
        if (synthBinder != null) {
            synthBinder.sendEvent(BitFlags.instance.flagMid, holder);
        }
    }


    // The service

    private SynthServiceBinder synthBinder = null;

    @Override public SynthServiceBinder getBinder() { return serviceBinder; }

    /**
     * Called with a new binder; a recording asked for while unbound starts now.
     */
    @Override public void updateBinder(SynthServiceBinder binder) {
        synthBinder = binder;
        if (pendingRecordStart) {
            pendingRecordStart = false;
            // A toggle that is off starts it through its listener when checked.
            if (recordButton.isChecked()) handleEvent(PlayerCodes.INSTANCE.RECORD_START);
            recordButton.setChecked(true);
        } else {
            // Otherwise the toggle mirrors whether the service is already recording.
            recordButton.setChecked(isRecording());
        }
    }

    @Override
    public void handleDisconnect() {
        // Until updateBinder runs again, record toggles turn into NO_EVENT and sendEvent drops
        // events.
        synthBinder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log2.debug("Midi player onPause");
        // Held notes and pedals are released before the synth is unbound, since sendEvent drops
        // events without a binder.
        pausePlayback();
        releaseHeldNotes();
        SynthBindings.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log2.debug("Midi player onResume");
        SynthBindings.bind(this);
    }

    @Override public Thread startThread(final f_2 task) {
        // Loads started by loadSong on the main thread run on a thread from
        // UiThreads.startBackground.
        return UiThreads.startBackground(task);
    }

}
