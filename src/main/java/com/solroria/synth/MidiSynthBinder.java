/*
 * Takes MIDI channel events from callers of sendEvent, noteOn and noteOff, and from the USB port,
 * which hands batches to consume tagged with the USB source id. Each event is decoded by type and
 * then routed by source id: keyboard events go straight to the engine on their own channel and to
 * USB on a remapped channel. MIDI player and USB events are fanned out to the ids that
 * keyboardsForChannel derives from keyMap. The routing tables and flags are loaded in the
 * constructor and replaced together by refreshPreferences, which may also swap in a new engine.
 * Every engine call reads the engine field at call time, so it reaches the current engine.
 */
package com.solroria.synth;

import android.content.Context;
import android.os.Binder;

import com.solroria.sound.midi.event.EventHolder;
import com.solroria.sound.midi.event.EventSink;
import com.solroria.midi.MidiMessage;
import com.solroria.midi.channel.ChannelMessage;
import com.solroria.midi.channel.ChannelPressure;
import com.solroria.midi.channel.ControlChange;
import com.solroria.midi.channel.NoteOff;
import com.solroria.midi.channel.NoteOn;
import com.solroria.midi.channel.PitchBend;
import com.solroria.midi.channel.PolyPressure;
import com.solroria.midi.channel.ProgramChange;
import com.solroria.midi.message.realtime.SystemResetMessage;
import com.solroria.opus1.preferences.PreferenceFragment;
import com.solroria.synth.engine.InstrumentSynthEngine;
import com.solroria.synth.engine.SynthEngineControl;
import com.solroria.usb.midi.UsbMidiPort;
import com.app.util.Log2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import scala.ag;
import scala.al;
import scala.collection.af;
import scala.collection.ay;
import scala.collection.c.ae;
import scala.collection.c.x;
import scala.collection.d.be;
import scala.e.f;
import scala.e.g;
import scala.e.o;
import scala.e.p;
import scala.k;
import scala.y;
import scala.z;

/**
 * Routes incoming MIDI by source. Keyboard events go to the engine on their own channel and can
 * also be copied to a USB output channel. MIDI player and USB MIDI events are applied to every
 * keyboard that keyboardsForChannel yields, with optional raw forwarding on the incoming channel.
 * Registration and recording calls pass straight to the engine.
 */
public final class MidiSynthBinder extends Binder implements EventSink, SynthServiceBinder {
	
	/**
	 * These four audio settings are kept only so refreshPreferences can tell whether the engine
	 * must be rebuilt; this class never passes them to the engine.
	 */
	private int openSLRenderMode;
	private int openSLBuffers;
	private int bufferDivisor;
	private final Context context;
	/**
	 * Package-private so the action classes in this package can reach it as outer.engine.
	 * refreshPreferences may replace and close it, so a reference kept to an old value would point
	 * at a closed engine.
	 */
	SynthEngineControl engine;
	private boolean useOpenSL;
	/**
	 * Keys are channels, OMNI_CHANNEL or CHANNEL_UNASSIGNED, all cast to Integer. It is scanned on
	 * every MIDI player and USB MIDI event.
	 */
	private HashMap keyMap;
	/**
	 * Indexed directly by the incoming keyboard channel and checked before each keyboard event
	 * goes to the engine. A channel outside the array's range throws
	 * ArrayIndexOutOfBoundsException before the engine or USB is reached.
	 */
	private Boolean[] keyEnabled;
	/**
	 * Holds the USB output channel for each incoming keyboard channel, or CHANNEL_NONE to keep
	 * that channel off USB. The value is ORed into the low nibble of the status byte, so channel 0
	 * mapped to 3 sends note on as 0x93; it must lie in 0 to 15 to leave the message type intact.
	 */
	private int[] keyChannels;
	/**
	 * The player and USB flags each gate two independent paths: one to the engine through
	 * keyboardsForChannel, and one raw to USB on the incoming channel. Either path, both or
	 * neither may fire for one event.
	 */
	private Boolean playerToSynth;
	private Boolean playerToUsb;
	/**
	 * Read only by the USB branch of noteOn; all other USB messages keep their values.
	 */
	private Boolean ignoreUsbVelocity;
	private Boolean  usbToSynth;
	private Boolean usbToUsb;
	/**
	 * Works in both directions: send writes forwarded messages out, and received USB MIDI comes
	 * back in through consume because the constructor adds this binder to the port's sinks.
	 */
	final UsbMidiPort usbBridge;
	
	public MidiSynthBinder(Context context) {
		this.context = context;
		engine = new InstrumentSynthEngine(context);
		// These four values are the baseline that refreshPreferences compares against; a later
		// change to any of them rebuilds the engine.
		useOpenSL = PreferenceFragment.useOpenSL(context);
		bufferDivisor = PreferenceFragment.getAudioTrackBufferDivisor(context);
		openSLBuffers = PreferenceFragment.getOpenSLNumBuffers(context);
		openSLRenderMode = PreferenceFragment.getOpenSLRenderMode(context);
		// The same eight routing values are loaded again in refreshPreferences; a setting loaded
		// only here would never be refreshed.
		keyMap = PreferenceFragment.getKeyboardChannelMap(context);
		keyEnabled = PreferenceFragment.getForwardToSynthFlags(context);
		keyChannels = PreferenceFragment.getUsbMidiOutChannels(context);
		playerToSynth = PreferenceFragment.isMidiPlayerForwardToSynth(context);
		playerToUsb = PreferenceFragment.isMidiPlayerUsbMidi1Out(context);
		ignoreUsbVelocity = PreferenceFragment.isUsbMidiIgnoreVelocity(context);
		usbToSynth = PreferenceFragment.isUsbMidi1ForwardToSynth(context);
		usbToUsb = PreferenceFragment.isUsbMidi1UsbMidi1Out(context);
		usbBridge = new UsbMidiPort(context);
		// Registration comes after every routing field is assigned, so events reaching consume
		// through this sink find the tables loaded.
		usbBridge.sinks.add(this);
		// The four reopen settings were just loaded, so this call does not recreate the engine. It
		// applies render-time fraction, gain and reverb type.
		refreshPreferences();
	}

	/**
	 * The registration, key and recording calls from here to isRecording pass their arguments
	 * unchanged to the current engine and add no state of their own. Nothing carries registration
	 * over when refreshPreferences replaces the engine.
	 */
	@Override
	public final void setStop(String name, boolean on) {
		engine.setStopEnabled(name, on);
	}

	@Override
	public final void setCoupler(String name, boolean on) {
		engine.setCouplerEnabled(name, on);
	}

	@Override
	public final void selectCombination(String name) {
		engine.selectCombination(name);
	}

	@Override
	public final void allNotesOff() {
		engine.allNotesOff();
	}

	@Override
	public final void stopsOff(int manual) {
		engine.stopsOff(manual);
	}

	@Override
	public final void allStopsOff() {
		engine.allStopsOff();
	}

	@Override
	public final ae getEnabledStops() {
		return engine.enabledStopNames();
	}

	@Override
	public final ae getEnabledCouplers() {
		return engine.enabledCouplerNames();
	}

	@Override
	public final al getHeldKeys(int manual) {
		return engine.heldKeys(manual);
	}

	@Override
	public final void startRecording(String path, String dateTime, String comment) {
		engine.startRecording(path, dateTime, comment);
	}

	@Override
	public final void stopRecording() {
		engine.stopRecording();
	}

	@Override
	public final boolean isRecording() {
		return engine.isRecording();
	}
	
	/**
	 * The source argument is compared with the MidiSources ids to pick the source, and the same value
	 * is passed on as the key mask. A channel event that matches no id is only logged.
	 */
	@Override
	public final void sendEvent(long source, EventHolder eh) {
		// Only the message inside the holder is used; event types not tested below fall through
		// and are ignored.
		MidiMessage event = eh.event;
		if (event instanceof NoteOn) {
			ChannelMessage note = (NoteOn) event;
			// A note on with velocity 0 is handled as a note off, as MIDI allows. For example,
			// 0x90 60 0 on channel 0 becomes noteOff(source, 0, 60), and any USB copy leaves as
			// 0x80 rather than 0x90.
			if (note.data2 == 0) {
				noteOff(source, note.channel, note.data1);
			} else {
				noteOn(source, note.channel, note.data1, note.data2);
			}
		} else if (event instanceof NoteOff) {
			ChannelMessage note = (NoteOff) event;
			noteOff(source, note.channel, note.data1);
		} else if (event instanceof PolyPressure) {
			ChannelMessage amt = (PolyPressure) event;
			int channel = amt.channel;
			// Here data2 holds the key number and data3 the pressure amount, which are the
			// message's first and second data bytes.
			int data2 = amt.data1;
			int data3 = amt.data2;
			Log2.debug(new be().d("Key Pressure ")
					.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
					.d(Integer.valueOf(data2)).d(" ").d(Integer.valueOf(data3)).toString());
			// Sources are tested in the order keyboard, player, USB. An id that equals none of
			// them reaches neither the engine nor USB, and only the log line remains.
			if (MidiSources.INSTANCE.keyboardId == source) {
				if (z.a(keyEnabled[channel])) {
					engine.keyPressure(channel, data2, data3);
				}
				// Keyboard output uses the remapped channel from keyChannels, not the incoming
				// one; with channel 1 mapped to 4, poly pressure leaves as 0xa4.
				if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
					usbBridge.send(0xa0 | keyChannels[channel], data2, data3);
				}
			} else if (MidiSources.INSTANCE.midiPlayerId == source) {
				if (z.a(playerToSynth)) {
					keyboardsForChannel(channel).b(new KeyPressureAction(this, source, data2, data3));
				}
				if (z.a(playerToUsb)) {
					// Raw forwarding keeps the incoming channel and ignores keyChannels, so a
					// player event on channel 2 leaves as 0xa2 whatever the keyboard mapping.
					usbBridge.send(0xa0 | channel, data2, data3);
				}
			} else if (MidiSources.INSTANCE.usbMidiId == source) {
				if (z.a(usbToSynth)) {
					keyboardsForChannel(channel).b(new KeyPressureAltAction(this, source, data2, data3));
				}
				if (z.a(usbToUsb)) {
					usbBridge.send(0xa0 | channel, data2, data3);
				}
			}
		} else if (event instanceof ControlChange) {
			ChannelMessage control = (ControlChange) event;
			int channel = control.channel;
			int data2 = control.data1;
			int data3 = control.data2;
			Log2.debug(new be().d("Control Change ")
					.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
					.d(Integer.valueOf(data2)).d(" ").d(Integer.valueOf(data3)).toString());
			if (MidiSources.INSTANCE.keyboardId == source) {
				if (z.a(keyEnabled[channel])) {
					engine.controlChange(channel, data2, data3);
				}
				if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
					usbBridge.send(0xb0 | keyChannels[channel], data2, data3);
				}
			} else if (MidiSources.INSTANCE.midiPlayerId == source) {
				if (z.a(playerToSynth)) {
					// Player and USB control changes go to the ids from keyboardsForChannel,
					// whereas the keyboard branch above calls the engine with the channel itself.
					keyboardsForChannel(channel).b(new ControlChangeAction(this, source, data2, data3));
				}
				if (z.a(playerToUsb)) {
					usbBridge.send(0xb0 | channel, data2, data3);
				}
			} else if (MidiSources.INSTANCE.usbMidiId == source) {
				if (z.a(usbToSynth)) {
					keyboardsForChannel(channel).b(new ControlChangeAltAction(this, source, data2, data3));
				}
				if (z.a(usbToUsb)) {
					usbBridge.send(0xb0 | channel, data2, data3);
				}
			}
		} else if (event instanceof ProgramChange) {
			ChannelMessage program = (ProgramChange) event;
			int channel = program.channel;
			int number = program.data1;
			Log2.debug(new be().d("Program Change ")
					.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
					.d(Integer.valueOf(number)).toString());
			if (MidiSources.INSTANCE.keyboardId == source) {
				if (z.a(keyEnabled[channel])) {
					// Only the channel reaches the engine; the program number is logged and
					// forwarded to USB but is not passed to programChange.
					engine.programChange(channel);
				}
				if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
					// Program change has a single data byte, so 0 fills the unused third argument
					// of send; channel pressure below does the same.
					usbBridge.send(0xc0 | keyChannels[channel], number, 0);
				}
			} else if (MidiSources.INSTANCE.midiPlayerId == source) {
				if (z.a(playerToSynth)) {
					keyboardsForChannel(channel).b(new ProgramChangeAction(this, source, number));
				}
				if (z.a(playerToUsb)) {
					usbBridge.send(0xc0 | channel, number, 0);
				}
			} else if (MidiSources.INSTANCE.usbMidiId == source) {
				if (z.a(usbToSynth)) {
					keyboardsForChannel(channel).b(new ProgramChangeAltAction(this, source, number));
				}
				if (z.a(usbToUsb)) {
					usbBridge.send(0xc0 | channel, number, 0);
				}
			}
		} else if (event instanceof ChannelPressure) {
			ChannelMessage amt = (ChannelPressure) event;
			int channel = amt.channel;
			int data2 = amt.data1;
			Log2.debug(new be().d("Channel Pressure ")
					.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
					.d(Integer.valueOf(data2)).toString());
			if (MidiSources.INSTANCE.keyboardId == source) {
				if (z.a(keyEnabled[channel])) {
					engine.channelPressure(channel, data2);
				}
				if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
					usbBridge.send(0xd0 | keyChannels[channel], data2, 0);
				}
			} else if (MidiSources.INSTANCE.midiPlayerId == source) {
				if (z.a(playerToSynth)) {
					keyboardsForChannel(channel).b(new ChannelPressureAction(this, source, data2));
				}
				if (z.a(playerToUsb)) {
					usbBridge.send(0xd0 | channel, data2, 0);
				}
			} else if (MidiSources.INSTANCE.usbMidiId == source) {
				if (z.a(usbToSynth)) {
					keyboardsForChannel(channel).b(new ChannelPressureAltAction(this, source, data2));
				}
				if (z.a(usbToUsb)) {
					usbBridge.send(0xd0 | channel, data2, 0);
				}
			}
		} else if (event instanceof PitchBend) {
			PitchBend bend = (PitchBend) event;
			int channel = bend.channel;
			// The engine receives the bend as one combined value, while each USB copy splits it
			// into two seven-bit bytes.
			int amt = bend.getBendValue();
			Log2.debug(new be().d("Channel Pressure ")
					.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
					.d(Integer.valueOf(amt)).toString());
			if (MidiSources.INSTANCE.keyboardId == source) {
				if (z.a(keyEnabled[channel])) {
					engine.pitchBend(channel, amt);
				}
				if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
					// The bend value is split into seven-bit parts, low part first as MIDI sends
					// it. A value of 8192 gives 0 and 64.
					usbBridge.send(0xe0 | keyChannels[channel], amt & 127, amt >> 7);
				}
			} else if (MidiSources.INSTANCE.midiPlayerId == source) {
				if (z.a(playerToSynth)) {
					keyboardsForChannel(channel).b(new PitchBendAction(this, source, amt));
				}
				if (z.a(playerToUsb)) {
					// For a bend of 10000, the bytes sent are 10000 & 127 = 16 and 10000 >> 7 =
					// 78.
					usbBridge.send(0xe0 | channel, amt & 127, amt >> 7);
				}
			} else if (MidiSources.INSTANCE.usbMidiId == source) {
				if (z.a(usbToSynth)) {
					keyboardsForChannel(channel).b(new PitchBendAltAction(this, source, amt));
				}
				if (z.a(usbToUsb)) {
					usbBridge.send(0xe0 | channel, amt & 127, amt >> 7);
				}
			}
		} else if (event instanceof SystemResetMessage) {
			// Reset applies whatever the source: held keys and registration cleared, synth reset.
			engine.systemReset();
		}
	}

	// Collects the map entries whose key passes the filter, as key/value pairs
	private static scala.collection.d.f filterEntries(HashMap map, k keyFilter) {
		// Accepted pairs accumulate here as EntryCollector walks the map, and this same object is
		// returned.
		scala.collection.d.f matches = (scala.collection.d.f) scala.collection.d.g.a.a(x.a);

		final class EntryCollector extends f implements ag {
			private final k keyFilter;
			private final scala.collection.d.f matches;

			public EntryCollector(k keyFilter, scala.collection.d.f matches) {
				this.keyFilter = keyFilter;
				this.matches = matches;
			}

			@Override
			public final Object a(Object v1) {
				Map.Entry entry = (Map.Entry) v1;
				// Keys must be Integer; any other key type throws ClassCastException on this cast
				// before the filter sees it.
				if (keyFilter.b(z.a((Integer) entry.getKey()))) {
					return matches.e(y.c.a(z.b(entry.getKey()), entry.getValue()));
				}
				return o.a;
			}
		}

		// Entries are visited in HashMap iteration order, which is unspecified, so the order of
		// the ids that keyboardsForChannel yields should not be relied on.
		scala.collection.a.g.a(map.entrySet()).b(new EntryCollector(keyFilter, matches));
		return matches;
	}

	/**
	 * Suppose keyMap holds keys 0, OMNI_CHANNEL and CHANNEL_UNASSIGNED. Channel 0 then draws on
	 * the 0 and OMNI entries, and channel 5 on the OMNI entry alone. Channel 5 would fall back to
	 * the CHANNEL_UNASSIGNED entry only if no OMNI key existed. The map is filtered afresh on
	 * every call.
	 */
	private ay keyboardsForChannel(int channel) {
		// Entries for this channel or for all channels
		scala.collection.d.f matches = (scala.collection.d.f) filterEntries(keyMap, new ProgramNumberFilter(channel))
				.b(new IntKeyMapper(), scala.collection.d.g.a.a());
		
		// Nothing mapped: use the unassigned entries
		if (af.a(matches)) {
			// The fallback runs only when the first pass found nothing, so unassigned entries
			// never add to channel or omni matches.
			return (ay) filterEntries(keyMap, new ConstantProgramFilter())
					.b(new SecondaryIntKeyMapper(), scala.collection.d.g.a.a());
		} else {
			return matches.q_();
		}
	}

	/**
	 * Also reached from sendEvent for every note on with nonzero velocity. Routing mirrors the other
	 * channel messages.
	 */
	@Override
	public final void noteOn(long source, int channel, int pitch, int level) {
		Log2.debug(new be()
				.d("Note On ")
				.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
				.d(Integer.valueOf(pitch)).d(" ").d(Integer.valueOf(level)).toString());
		// The keyboard branch passes the source id as the engine's first argument. The player and
		// USB branches do the same through their timestamp field, which is given source.
		if (MidiSources.INSTANCE.keyboardId == source) {
			if (z.a(keyEnabled[channel])) {
				engine.pressNoteMask(source, channel, pitch, level);
			}
			if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
				usbBridge.send(0x90 | keyChannels[channel], pitch, level);
			}
		} else if (MidiSources.INSTANCE.midiPlayerId == source) {
			if (z.a(playerToSynth)) {
				// Each instance refers back to this binder, so i_ reads the engine field when it
				// runs and reaches the engine that is current at that moment.
				final class PlayerNoteOn extends g implements ag {
					private final long timestamp;
					private final int pitch;
					private final int velocity;

					public PlayerNoteOn(long timestamp, int pitch, int velocity) {
						this.timestamp = timestamp;
						this.pitch = pitch;
						this.velocity = velocity;
					}

					@Override
					public final Object a(Object v1) {
						i_(p.e(v1));
						return o.a;
					}
					
					@Override
					public final void i_(int id) {
						engine.pressNoteMask(timestamp, id, pitch, velocity);
					}
				}
				// Every mapped id gets the same pitch and velocity; the incoming channel itself is
				// not passed to the engine.
				keyboardsForChannel(channel).b(new PlayerNoteOn(source, pitch, level));
			}
			if (z.a(playerToUsb)) {
				usbBridge.send(0x90 | channel, pitch, level);
			}
		} else if (MidiSources.INSTANCE.usbMidiId == source) {
			if (z.a(usbToSynth)) {
				// Fixed velocity changes only the engine notes for USB MIDI. The
				// fallback below still forwards the incoming level.
				int velo = level;
				// For example, an incoming level of 40 becomes 127 for the engine, while the USB
				// copy below still sends 40.
				if (z.a(ignoreUsbVelocity)) {
					velo = 127;
				}
				final int finalVelo = velo;
				final class UsbNoteOn extends g implements ag {
					private final long timestamp;
					private final int pitch;
					private final int velocity;

					public UsbNoteOn(long timestamp, int pitch, int velocity) {
						this.timestamp = timestamp;
						this.pitch = pitch;
						this.velocity = velocity;
					}

					@Override
					public final Object a(Object v1) {
						i_(p.e(v1));
						return o.a;
					}
					
					@Override
					public final void i_(int id) {
						engine.pressNoteMask(timestamp, id, pitch, velocity);
					}
				}
				keyboardsForChannel(channel).b(new UsbNoteOn(source, pitch, finalVelo));
			}
			if (z.a(usbToUsb)) {
				usbBridge.send(0x90 | channel, pitch, level);
			}
		}
	}

	@Override
	public final void noteOff(long source, int channel, int pitch) {
		Log2.debug(new be().d("Note Off ")
				.d(Long.valueOf(source)).d(" ").d(Integer.valueOf(channel)).d(" ")
				.d(Integer.valueOf(pitch)).toString());
		
		// Note off carries no velocity here, so every USB copy below sends 0 as the release
		// velocity.
		if (MidiSources.INSTANCE.keyboardId == source) {
			if (z.a(keyEnabled[channel])) {
				engine.releaseNoteMask(source, channel, pitch);
			}
			if (keyChannels[channel] != PreferenceFragment.CHANNEL_NONE) {
				usbBridge.send(0x80 | keyChannels[channel], pitch, 0);
			}
		} else if (MidiSources.INSTANCE.midiPlayerId == source) {
			if (z.a(playerToSynth)) {
				final class PlayerNoteOff extends g implements ag {
					private final long timestamp;
					private final int pitch;

					public PlayerNoteOff(long timestamp, int pitch) {
						this.timestamp = timestamp;
						this.pitch = pitch;
					}

					@Override
					public final Object a(Object v1) {
						i_(p.e(v1));
						return o.a;
					}
					
					@Override
					public final void i_(int id) {
						engine.releaseNoteMask(timestamp, id, pitch);
					}
				}
				keyboardsForChannel(channel).b(new PlayerNoteOff(source, pitch));
			}
			if (z.a(playerToUsb)) {
				usbBridge.send(0x80 | channel, pitch, 0);
			}
		} else if (MidiSources.INSTANCE.usbMidiId == source) {
			if (z.a(usbToSynth)) {
				final class UsbNoteOff extends g implements ag {
					private final long timestamp;
					private final int pitch;

					public UsbNoteOff(long timestamp, int pitch) {
						this.timestamp = timestamp;
						this.pitch = pitch;
					}

					@Override
					public final Object a(Object v1) {
						i_(p.e(v1));
						return o.a;
					}
					
					@Override
					public final void i_(int id) {
						engine.releaseNoteMask(timestamp, id, pitch);
					}
				}
				keyboardsForChannel(channel).b(new UsbNoteOff(source, pitch));
			}
			if (z.a(usbToUsb)) {
				usbBridge.send(0x80 | channel, pitch, 0);
			}
		}
	}
	
	/**
	 * Render-time fraction, gain and reverb type are applied on every call, and then all routing
	 * settings are reloaded. The engine is recreated only when the OpenSL or buffer settings
	 * (use OpenSL, AudioTrack buffer divisor, OpenSL buffers, OpenSL render mode) changed.
	 */
	public final void refreshPreferences() {
		Log2.info("Refresh from Preferences");

		// These three settings are applied to the current engine before the reopen check. If the
		// engine is then replaced, the nested call applies them again to the new one.
		float fraction = PreferenceFragment.getAudioRenderTimeFraction(context);
		engine.setRenderTimeFraction(fraction);
		float gain = PreferenceFragment.getGain(context);
		engine.setGain(gain);
		final int reverbType = PreferenceFragment.getReverbType(context);
		engine.setReverbType(reverbType);

		// Each stored audio setting is compared with the preference value just read, and one
		// difference is enough to rebuild. For example, switching OpenSL on with unchanged buffer
		// values still rebuilds the engine.
		boolean reopen = useOpenSL != PreferenceFragment.useOpenSL(context) ||
				bufferDivisor != PreferenceFragment.getAudioTrackBufferDivisor(context) ||
				openSLBuffers != PreferenceFragment.getOpenSLNumBuffers(context) ||
				openSLRenderMode != PreferenceFragment.getOpenSLRenderMode(context);
		
		// The new values are stored before the rebuild, so the nested refreshPreferences call
		// finds no difference and leaves reopen false. The recursion therefore stops after one
		// level.
		useOpenSL = PreferenceFragment.useOpenSL(context);
		bufferDivisor = PreferenceFragment.getAudioTrackBufferDivisor(context);
		openSLBuffers = PreferenceFragment.getOpenSLNumBuffers(context);
		openSLRenderMode = PreferenceFragment.getOpenSLRenderMode(context);
		keyMap = PreferenceFragment.getKeyboardChannelMap(context);
		keyEnabled = PreferenceFragment.getForwardToSynthFlags(context);
		keyChannels = PreferenceFragment.getUsbMidiOutChannels(context);
		playerToSynth = PreferenceFragment.isMidiPlayerForwardToSynth(context);
		playerToUsb = PreferenceFragment.isMidiPlayerUsbMidi1Out(context);
		ignoreUsbVelocity = PreferenceFragment.isUsbMidiIgnoreVelocity(context);
		usbToSynth  = PreferenceFragment.isUsbMidi1ForwardToSynth(context);
		usbToUsb = PreferenceFragment.isUsbMidi1UsbMidi1Out(context);

		if (reopen) {
			Log2.info("Reopen engine");
			// The old engine is closed before its replacement is constructed and assigned to the
			// field.
			engine.close();
			engine = new InstrumentSynthEngine(context);
			// Apply the settings to the new engine
			refreshPreferences();
		}		
	}

	/**
	 * Every event in the batch is routed as USB input, in iterator order, so usbToSynth and
	 * usbToUsb decide where it goes. With usbToUsb set, received messages are sent back out
	 * through usbBridge on their own channel.
	 */
	@Override
	public final void consume(Collection events) {
		Iterator iterator = events.iterator();
		while (iterator.hasNext()) {
			EventHolder val = (EventHolder) iterator.next();
			sendEvent(MidiSources.INSTANCE.usbMidiId, val);
		}
	}

}
