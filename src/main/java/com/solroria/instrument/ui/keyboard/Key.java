/*
 * A keyboard button for one note, whose number is index, whose name is worked out from that number
 * and whose geometry the subclasses supply. The constructor derives the note name and key colour
 * through KeyNotes, then starts with the name hidden. Touches arrive in dispatchTouchEvent, and
 * handlePress and handleRelease count them in pressCount. Only the first press and the last
 * release reach the KeyListener. The pressed look is counted apart, in pressDepth, by setPressed.
 * The UiExecutor methods hand work to UiThreads.
 */
package com.solroria.instrument.ui.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

import com.app.util.AndroidVersions;
import com.solroria.util.ui.TextMeasure;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;

import scala.ag;
import scala.e.o;
import scala.f_2;
import scala.t;

public abstract class Key extends Button implements UiExecutor {

	private final Context context;
	
	/**
	 * Note number: its pitch class is index % 12 and its octave is index / 12 - 1, so 61 names the
	 * key C4#.
	 */
	public final int index;

	final boolean isC;
	final boolean isWhite;
	private final boolean isBlack;
	final String noteName;
	private final String label;
	private final KeyListener listener;

	private final Vibrator vibrator;
	private final long vibrateMillis;
	 
	boolean vibrateEnabled;
	/**
	 * pressCount counts touches from dispatchTouchEvent, and pressDepth counts setPressed(true)
	 * calls, so clearPressed can reset the look without changing what the listener was told.
	 */
	private int pressCount, pressDepth;
	
	int scaledLeftOffset;
	private Handler handler;
	
	public abstract int getTopLimit();
	public abstract int getBottomLimit();
	public abstract int getKeyWidth();
	public abstract int getKeyHeight();
	public abstract int getLeftOffset();
	public abstract boolean isRaised();
	/** White keys are getKeyWidth wide and getTopLimit long; black keys getKeyHeight wide and getBottomLimit long. */
	public final int getWhiteKeyWidth() { return getKeyWidth(); }
	public final int getWhiteKeyHeight() { return getTopLimit(); }
	public final int getBlackKeyWidth() { return getKeyHeight(); }
	public final int getBlackKeyHeight() { return getBottomLimit(); }
	
	public Key(Context context, int index, KeyListener listener) {
		super(context);
		this.context = context;
		
		this.index = index;
		this.listener = listener;
		
		// Runs before setNoteNameMode below, which hands this key to UiThreads.runOnMainThread.
		UiThreads.initHandler(this);
		
		isC = KeyNotes.isC(index);
		
		isWhite = KeyNotes.isWhiteKey(index);
		isBlack = !isWhite;
		final int octave = KeyNotes.octaveOf(index);
		// A negative index gives a negative remainder (for example -1 % 12 is -1), which falls to
		// the default case and throws.
		final int pitchClass = index % 12;
		switch (pitchClass) {
			case 0:  noteName = "C" + octave; break;
			// Sharp names put the octave before the '#', so index 61 gives "C4#".
			case 1:  noteName = "C" + octave + "#"; break;
			case 2:  noteName = "D" + octave; break;
			case 3:  noteName = "D" + octave + "#"; break;
			case 4:  noteName = "E" + octave; break;
			case 5:  noteName = "F" + octave; break;
			case 6:  noteName = "F" + octave + "#"; break;
			case 7:  noteName = "G" + octave; break;
			case 8:  noteName = "G" + octave + "#"; break;
			case 9:  noteName = "A" + octave; break;
			case 10: noteName = "A" + octave + "#"; break;
			case 11: noteName = "B" + octave; break;
			default: throw new t(pitchClass);
		}
		this.label = "Key " + index + "="+ noteName;
		
		this.setTextColor(isWhite ? 0xFFBBBBBB : 0xFF999999);
		this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		this.setPadding(0, 0, 0, 0);
		
	    if(AndroidVersions.isAtLeastLollipop())
	        setStateListAnimator(null);
		
		// Mode 0 starts the key with no name shown.
		setNoteNameMode(0);
		
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrateMillis = 50L;
		
		vibrateEnabled = false;
		pressCount = 0;
		pressDepth = 0;
		scaledLeftOffset = 0;
	}
	
	@Override
	public final void setHandler(final Handler handler){
		this.handler = handler;
	}	

	@Override
	public final void post(final f_2 r){
		UiThreads.runOnMainThread(this, r);
	}
	@Override
	public final Thread startThread(final f_2 r){
		return UiThreads.startBackground(r);
	} 
	@Override
	public final Handler getHandler(){
		return handler;
	}
	
	@Override
	public String toString(){
		return label;
	}
	
	@Override 
	public void onSizeChanged(final int newWidth, final int newHeight, final int oldWidth, final int oldHeight) {
		// Lifts the bottom-aligned text on black keys by 75/550 of the height, so a 550 px key
		// gets 75 px of padding.
		if(isBlack)
			this.setPadding(0, 0, 0, (int) (newHeight * 75f / 550f)); 
		
		final float divisor = 0.45f;
		// Starts at 45% of the width, then scales by 0.65 for a raised white key and by 0.5 for a
		// flat one; a raised white key 100 px wide starts at 45 and becomes 29.25. That value is
		// then fitted to the sample text "G3" or "G3#".
		float textSize = newWidth * divisor;
		if(isWhite && isFlat())
			textSize *= 0.5f;
		if(isWhite && ! isFlat())
			textSize *= 0.65f;
		textSize = TextMeasure.textSizeToFit(this.context, null, 
				isWhite ? "G3" : "G3#", textSize);
		// A size below 5 hides the text entirely.
		if(textSize < 5) 
			textSize = 0;
		super.setTextSize(textSize);
	}
	
	/** Mode 1 shows only the C names, mode 2 shows every name, anything else shows none. */
	public void setNoteNameMode(final int noteNameMode){
		// b() runs a() and returns o.a, so either entry point applies the same text.
		final class NoteNameUpdate extends scala.e.d implements ag {
			private final int mode;

			public NoteNameUpdate(final int mode) {
				this.mode = mode;
			}

			@Override
			public final void a() {
				final String text;
				switch (mode) {
					case 1:
						// Non-C keys get a single space under mode 1.
						text = isC ? noteName : " ";
						break;
					case 2:
						text = noteName;
						break;
					default:
						text = " ";
						break;
				}
				Key.this.setText(text);
			}

			@Override
			public final Object b() {
				a();
				return o.a;
			}
		}
		UiThreads.runOnMainThread(this, new NoteNameUpdate(noteNameMode));
	}		
	
	@Override
	public boolean dispatchTouchEvent(final MotionEvent event){
		// ACTION_MASK strips the pointer index bits, so multi-touch down and up events match their
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				handlePress(event);
				break;
			case MotionEvent.ACTION_UP:
				handleRelease();
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancel releases once for each pointer in the event; handleRelease clamps at
				// zero, so the extra releases are harmless.
				for (int i = 0; i < event.getPointerCount(); i++) {
					handleRelease();
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				handlePress(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				handleRelease();
				break;
			default:
				break;
		}
		// Every event is consumed, so the key keeps receiving the rest of the gesture.
		return true;
	}
	
	private void handlePress(final MotionEvent event){
		// Pressure is scaled to at most 127; a pressure of 0.5 gives 63, and anything from 1.0 up
		// gives 127.
		final int velocity = Math.min(127, (int)(event.getPressure() * 127));
		// A second finger on a key that is already held only raises the count; no new note or
		// vibration follows.
		if (++pressCount == 1){
			if(listener != null)
				listener.onKeyDown(index, velocity);
			if(vibrateEnabled)
				vibrator.vibrate(vibrateMillis);
			setPressed(true);
		}
	}
	private void handleRelease(){
		if (pressCount == 1){
			if(listener != null)
				listener.onKeyUp(index);
			setPressed(false);
		}
		// The clamp keeps stray releases from driving the count below zero.
		pressCount = Math.max(0, pressCount - 1);
	}

	/** Counts nested presses so only the first press and the last release change the look. */
	@Override
	public void setPressed(final boolean pressed) {
		if(pressed){
			if(++pressDepth == 1){
				// A colour of 0 is fully transparent, which hides the name while the key is down.
				this.setTextColor(0);
				super.setPressed(true);
			}
		}else{
			if(pressDepth == 1){
				this.setTextColor(isWhite ? 0xFFBBBBBB : 0xFF999999);
				super.setPressed(false);
			}
			pressDepth = Math.max(0, pressDepth - 1);
		}
	}

	/** Shows the key released however many presses it holds; the touch count is kept. */
	public void clearPressed() {
		pressDepth = 1;
		setPressed(false);
	}

	private boolean isFlat(){ 
		return ! isRaised();
	}
	
}
