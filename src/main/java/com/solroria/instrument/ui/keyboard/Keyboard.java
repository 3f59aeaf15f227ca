/*
 * Builds a horizontally scrolling piano keyboard view with one Key child per note, created by
 * KeyFactory from firstNote and lastNote and held in keys and in two groups, lowerKeys and
 * upperKeys, taken from the result of keys.i with IsWhiteKey. Key events go through inputListener,
 * which may replace the velocity, before reaching the caller's listener. onMeasure sizes keys for
 * the layout mode, onLayout places them with KeyLayouter and applies the scroll state, and
 * findChildAt routes touches to keys. Scroll and visibility changes queue a VisibleRangeNotifier
 * in pendingUpdates, and scrollPosition and scrollOffset are saved in a Bundle.
 */
package com.solroria.instrument.ui.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solroria.opus1.preferences.PreferenceFragment;
import com.app.util.BundleBuilder;
import com.app.util.Log2;
import com.app.util.ScreenUtils;
import com.solroria.util.layout.TouchDispatchUtils;
import com.solroria.util.layout.TouchDispatcher;
import com.solroria.util.layout.TouchEvent;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;

import scala.ag;
import scala.al;
import scala.collection.ay;
import scala.collection.c.j;
import scala.collection.c.k;
import scala.collection.d.be;
import scala.e.aa;
import scala.e.ab;
import scala.e.o;
import scala.e.p;
import scala.e.q;
import scala.f_2;
import scala.t;
import scala.z;

/**
 * The TouchDispatcher and UiExecutor methods below only keep state in fields (queue, views,
 * handler) or forward to TouchDispatchUtils and UiThreads, which the constructor prepares with
 * initTouchState and initHandler.
 */
public final class Keyboard extends FrameLayout implements TouchDispatcher, UiExecutor {
    /**
     * Passed to every key by KeyFactory, so key events reach listener only after its velocity
     * handling.
     */
    final KeyListener inputListener;
    public final Context context;
    /**
     * Index into lowerKeys of the leftmost visible key; updateScroll keeps it from 0 to lowerKeys
     * size minus the visible count.
     */
    public int scrollPosition;
    /**
     * Pixels scrolled past the key at scrollPosition; updateScroll folds whole key widths of it
     * into scrollPosition.
     */
    public float scrollOffset;
    final KeyListener listener;
    /** when set, the touch velocity is ignored and every note plays at full velocity */
    Boolean ignoreScreenVelocity;
    /**
     * Every key, addressed by note - firstNote in setKeyPressed.
     */
    final j keys;
    final boolean showNoteNames;
    private final int keyboardIndex;
    final boolean isPiano;
    private final int firstNote;
    private final int lastNote;
    private final int layoutMode;
    private final j lowerKeys;
    private final j upperKeys;
    private final LinearLayout.LayoutParams keyLayoutParams;
    /**
     * Bundle keys for saving and restoring scroll state; the three strings must stay distinct or
     * one entry overwrites another.
     */
    private final String superStateKey;
    private final String pixelShiftKey;
    private final String lowestVisibleNoteKey;
    private final al keyPair;
    /**
     * Bottom of the first upper key, set in onLayout; 0 before the first layout, so findChildAt
     * then sends every touch at y >= 0 to lowerKeys.
     */
    private int upperBottom;
    /**
     * One lower key's width after getXScale, used by updateScroll to convert scrollOffset into
     * whole keys.
     */
    float scaledKeyWidth;
    float keyWidth;
    float keyboardHeight;
    float blackKeyWidth;

    public Keyboard(Context context, int index, boolean showNoteNames, boolean isPiano, int firstNote, int lastNote, KeyListener listener, int layoutMode) {
        super(context);
        this.context = context;
        this.keyboardIndex = index;
        this.showNoteNames = showNoteNames;
        this.isPiano = isPiano;
        this.firstNote = firstNote;
        this.lastNote = lastNote;
        this.listener = listener;
        this.layoutMode = layoutMode;
        TouchDispatchUtils.initTouchState(this);
        UiThreads.initHandler(this);
        inputListener = new KeyListener() {
            @Override
            public void onKeyDown(int note, int velocity) {
                if (!z.a(ignoreScreenVelocity)) {
                    // Until any key reports a velocity above 5, low readings are distrusted: a
                    // touch at 3 plays at 127 and logs one warning, but once a touch at 40 sets
                    // lowPressureDetected, a later 3 passes through unchanged. The flags live in
                    // KeyboardConfig, so this state is shared by all keyboards.
                    if (!KeyboardConfig.instance.lowPressureDetected) {
                        if (velocity <= 5) {
                            if (!KeyboardConfig.instance.warningShown) {
                                KeyboardConfig.instance.warningShown = true;
                                Log2.warn(new be().d("Received velocity of ").d(Integer.valueOf(velocity)).d(". This device may report low pressure values.\n").toString());
                            }
                            velocity = 127;
                        } else {
                            KeyboardConfig.instance.lowPressureDetected = true;
                        }
                    }
                } else {
                    velocity = 127;
                }
                Keyboard.this.listener.onKeyDown(note, velocity);
            }

            @Override
            public void onKeyUp(int note) {
                Keyboard.this.listener.onKeyUp(note);
            }
        };
        ab abModule = ab.a;
        z zModule = z.a;
        keys = (j) ab.c(firstNote, lastNote).b(new KeyFactory(), k.a.a());
        // Both end keys must be white, otherwise the constructor throws before any view is added.
        if (!((Key) keys.u()).isWhite) {
            scala.f.g gModule = scala.f.g.a;
            throw scala.f.g.a("keyboard starts with black key");
        } else if (!((Key) keys.C()).isWhite) {
            scala.f.g gModule = scala.f.g.a;
            throw scala.f.g.a("keyboard ends with black key");
        } else {
            al split = keys.i(new IsWhiteKey());
            if (split == null) {
                throw new t(split);
            }
            j firstPart = (j) split.a();
            j secondPart = (j) split.e();
            this.keyPair = new al(firstPart, secondPart);
            this.lowerKeys = (j) keyPair.a();
            this.upperKeys = (j) keyPair.e();
            // LowerKeyAdder and UpperKeyAdder call addView, lower group first, so upper keys come
            // later in child order and are drawn above.
            lowerKeys.b(new LowerKeyAdder());
            upperKeys.b(new UpperKeyAdder());
            keyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            keyLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            setLayoutParams(keyLayoutParams);
            ignoreScreenVelocity = PreferenceFragment.isIgnoreScreenVelocity(context);
            applyPreferences();
            // Piano keyboards start at the key matching IsC2Key; others with 15 or more visible
            // keys start half the visible count before C4 to centre it (21 visible: 10 keys
            // before), and fewer start at C4. updateScroll later clamps any negative start to 0.
            scrollPosition = isPiano ? lowerKeys.f(new IsC2Key()) : (getVisibleKeyCount() >= 15 ? lowerKeys.f(new IsC4Key()) - getVisibleKeyCount() / 2 : lowerKeys.f(new IsC4KeyDefault()));
            scrollOffset = 0.0F;
            upperBottom = 0;
            // keyWidth, blackKeyWidth and keyboardHeight start at 1 so getXScale does not divide by
            // zero before the first measure.
            keyWidth = 1.0F;
            blackKeyWidth = 1.0F;
            keyboardHeight = 1.0F;
            scaledKeyWidth = 0.0F;
            pendingUpdates = new scala.collection.d.f();
            // Only indices 0 to 16 get an id from keyboardIds; Android saves and restores a view's
            // instance state only when it has an id, so a negative index loses scroll state across
            // recreation.
            if (index >= 0) {
                setId(KeyboardConfig.instance.keyboardIds[index]);
            }
            lowestVisibleNoteKey = "com.solroria.instrument.ui.keyboard.Keyboard.lowestVisibleNote";
            pixelShiftKey = "com.solroria.instrument.ui.keyboard.Keyboard.pixelShift";
            superStateKey = "com.solroria.instrument.ui.keyboard.keyboard.superState";
        }
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Keyboard(Context context, int index, boolean isPiano, int firstNote, int lastNote, KeyListener listener) {
        // Defaults to no forced note names and the MODE_FIXED layout.
        this(context, index, false, isPiano, firstNote, lastNote, listener, KeyboardConfig.instance.MODE_FIXED);
    }

    @Override
    public void sendEvent(View view, int touchNumber, TouchEvent touchEvent, scala.collection.d.f oldTouches) {
        TouchDispatchUtils.sendTouch(view, touchNumber, touchEvent, oldTouches);
    }

    private scala.collection.d.f queue;

    @Override
    public void setTouches(scala.collection.d.f touches) {
        queue = touches;
    }

    @Override
    public void post(f_2 f) {
        UiThreads.runOnMainThread(this, f);
    }

    private View[] views;

    @Override
    public void setChildViews(View[] views) {
        this.views = views;
    }

    @Override
    public Thread startThread(f_2 f) {
        return UiThreads.startBackground(f);
    }

    @Override
    public void processTouches(scala.collection.d.f touches) {
        TouchDispatchUtils.transformTouches(this, touches);
    }

    @Override
    public boolean consumeTouches(scala.collection.d.f touches) {
        return TouchDispatchUtils.bindTouches(this, touches);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return TouchDispatchUtils.dispatchMotion(this, e);
    }

    @Override
    public scala.collection.d.f getTouches() {
        return queue;
    }

    private Handler handler;

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Each notifyVisibleRange call passes a new VisibleRangeNotifier to this.
     */
    public final scala.collection.d.f pendingUpdates;

    public void setNoteNameMode(int mode) {
        // Posts the change through UiThreads; when showNoteNames was true at construction, keys
        // get mode 0 whatever mode is passed.
        UiThreads.runOnMainThread(this, new NoteNameModeSetter(this, mode));
    }

    public void setVibrate(boolean enabled) {
        // Applied to the keys on the calling thread, without the UiThreads posting that
        // setNoteNameMode uses.
        keys.b(new KeyVibrateSetter(enabled));
    }

    public void applyPreferences() {
        // Rereads velocity and vibrate preferences at once, then posts NoteNameModeUpdater, which
        // sets the note-name mode from preferences and requests a layout.
        ignoreScreenVelocity = PreferenceFragment.isIgnoreScreenVelocity(context);
        z zModule = z.a;
        setVibrate(z.a(PreferenceFragment.isVibrate(context)));
        UiThreads.runOnMainThread(this, new NoteNameModeUpdater());
    }

    public void setKeyPressed(int note, boolean pressed) {
        // Notes outside firstNote..lastNote are ignored: with firstNote 36 and lastNote 96, note
        // 30 gives -6 and is skipped while note 60 reaches index 24.
        if (note - firstNote >= 0 && note - firstNote <= lastNote - firstNote) {
            ((Key) keys.i(note - firstNote)).setPressed(pressed);
        }
    }

    public void clearPressed() {
        for (int i = 0; i < keys.k(); i++) {
            ((Key) keys.i(i)).clearPressed();
        }
    }

    private int getVisibleKeyCount() {
        // The white-keys-shown preference capped at the lower key count: 52 lower keys and a
        // preference of 60 give 52.
        return Math.min(lowerKeys.k(), PreferenceFragment.getWhiteKeysShown(context));
    }

    public Key getLowestVisibleNote() {
        // The key at scrollPosition when the view's left lies left of its parent's origin,
        // otherwise the first lower key.
        return (Key) lowerKeys.i(getLeft() < 0 ? scrollPosition : 0);
    }

    public void updateScroll() {
        aa aaModule = aa.a;
        z zModule = z.a;
        // When the test passes, whole key widths move into the position: with scaledKeyWidth 40,
        // an offset of 130 adds 3 keys and leaves 10.
        if (aa.a(scrollOffset) >= scaledKeyWidth) {
            scrollPosition += (int) (scrollOffset / scaledKeyWidth);
            scrollOffset %= scaledKeyWidth;
        }
        // A negative remainder borrows one key: an offset of -10 at position 5 becomes 30 at
        // position 4.
        if (scrollOffset < 0.0F) {
            scrollPosition--;
            scrollOffset += scaledKeyWidth;
        }
        // Clamps to the first key or to the last position that still fills the visible count,
        // zeroing the offset at either end.
        if (scrollPosition < 0) {
            scrollPosition = 0;
            scrollOffset = 0.0F;
        } else if (scrollPosition >= lowerKeys.k() - getVisibleKeyCount()) {
            scrollPosition = lowerKeys.k() - getVisibleKeyCount();
            scrollOffset = 0.0F;
        }
        float visibleLeft = getLowestVisibleNote().getLeft() + getLeft();
        z zModule2 = z.a;
        // With whole-key scrolling on, the pixel offset is dropped so the view snaps to key edges.
        scrollTo((int) ((!z.a(PreferenceFragment.isScrollByWholeWhiteKeys(context)) ? scrollOffset : 0) + visibleLeft), 0);
    }

    public boolean isAtLeftEdge() {
        return getLeft() - getScrollX() >= 0;
    }

    public boolean isAtRightEdge() {
        // True when the scrolled right edge is within the screen width that ScreenUtils reports.
        return getRight() - getScrollX() <= ScreenUtils.getScreenSize(context).x;
    }

    @Override
    public View findChildAt(float x, float y) {
        // Adding the scroll turns view coordinates into child coordinates. Above the top nothing
        // is hit; at or below upperBottom only lower keys count; above it an upper key wins, and
        // gaps between upper keys fall through to lower keys.
        float scrolledX = x + getScrollX();
        float scrolledY = y + getScrollY();
        View view;
        if (scrolledY < 0.0F) {
            view = null;
        } else if (scrolledY >= upperBottom) {
            view = findKeyAt(lowerKeys, scrolledX, scrolledY);
        } else {
            view = findKeyAt(upperKeys, scrolledX, scrolledY);
            if (view == null) {
                view = findKeyAt(lowerKeys, scrolledX, scrolledY);
            }
        }
        return view;
    }

    /**
     * Binary search on horizontal bounds; the list must be ordered by left edge with
     * non-overlapping spans. With spans [0,50), [50,100), [100,150) and x 120, mid 1 moves the low
     * bound to 2 and mid 2 hits. A touch at or below the hit key's bottom returns null rather than
     * searching further.
     */
    private static View findKeyAt(ay list, float x, float y) {
        int i = list.k() - 1;
        int h = 0;
        while (h <= i) {
            int mid = (h + i) / 2;
            View view = (View) list.i(mid);
            if (x < view.getLeft()) {
                i = mid - 1;
            } else if (view.getRight() <= x) {
                h = mid + 1;
            } else {
                return y < view.getBottom() ? view : null;
            }
        }
        return null;
    }

    @Override
    public void onMeasure(int wMeasure, int hMeasure) {
        int wSize = MeasureSpec.getSize(wMeasure);
        int hSize = MeasureSpec.getSize(hMeasure);
        int w = wSize - getPaddingLeft() - getPaddingRight();
        int h = hSize - getPaddingTop() - getPaddingBottom();
        Key sampleKey = (Key) keys.u();
        float fittedKeyWidth = (float) w / lowerKeys.k();
        int mode = this.layoutMode;
        al pair;
        // MODE_FIXED sizes the keys from the available height, MODE_SCALED fits all white keys into the available width
        if (KeyboardConfig.instance.MODE_FIXED == mode) {
            // Fixed mode keeps the sample key's white proportions at the available height: white
            // width 23, height 150 and h 300 give 46 + 0.5 = 46.5.
            pair = new al((float) (sampleKey.getWhiteKeyWidth() * h) / sampleKey.getWhiteKeyHeight() + 0.5F, h);
        } else {
            if (KeyboardConfig.instance.MODE_SCALED != mode) {
                throw new t(mode);
            }
            pair = new al(fittedKeyWidth, h);
        }
        float keyWidth = p.g(pair.a());
        int keyboardHeight = pair.g();
        pair = new al(keyWidth, keyboardHeight);
        keyWidth = p.g(pair.a());
        keyboardHeight = pair.g();
        float keyWidthLimited = aa.b(keyWidth);
        pair = new al(keyWidthLimited, keyboardHeight);
        keyWidthLimited = p.g(pair.a());
        keyboardHeight = pair.g();
        pair = new al(keyWidthLimited, keyboardHeight);
        keyWidthLimited = p.g(pair.a());
        keyboardHeight = pair.g();
        float pitchScaledKeyWidth = (float) w / lowerKeys.k();
        float fittedBlackKeyWidth = (pitchScaledKeyWidth * sampleKey.getBlackKeyWidth() + 0.5F) / sampleKey.getWhiteKeyWidth();
        // Black key height keeps the sample proportions: black height 100, white height 150 and h
        // 300 give 200.
        int blackKeyHeight = (int) ((sampleKey.getBlackKeyHeight() * h + 0.5F) / sampleKey.getWhiteKeyHeight());
        al pitchScaledPair;
        if (KeyboardConfig.instance.MODE_FIXED == mode) {
            pitchScaledPair = new al((float) (sampleKey.getBlackKeyWidth() * h) / sampleKey.getWhiteKeyHeight() + 0.5F, blackKeyHeight);
        } else {
            if (KeyboardConfig.instance.MODE_SCALED != mode) {
                throw new t(mode);
            }
            pitchScaledPair = new al(fittedBlackKeyWidth, blackKeyHeight);
        }
        float pitchScaledKeyHeight = p.g(pitchScaledPair.a());
        int pitchScaledKeyboardHeight = pitchScaledPair.g();
        pitchScaledPair = new al(pitchScaledKeyHeight, pitchScaledKeyboardHeight);
        pitchScaledKeyHeight = p.g(pitchScaledPair.a());
        pitchScaledKeyboardHeight = pitchScaledPair.g();
        pitchScaledKeyWidth = aa.b(pitchScaledKeyHeight);
        pitchScaledPair = new al(pitchScaledKeyWidth, pitchScaledKeyboardHeight);
        pitchScaledKeyWidth = p.g(pitchScaledPair.a());
        pitchScaledKeyboardHeight = pitchScaledPair.g();
        pitchScaledPair = new al(pitchScaledKeyWidth, pitchScaledKeyboardHeight);
        pitchScaledKeyWidth = p.g(pitchScaledPair.a());
        pitchScaledKeyboardHeight = pitchScaledPair.g();
        // keyWidth must be stored before scaledKeyWidth is computed, because getXScale divides by
        // keyWidth.
        this.keyWidth = keyWidthLimited;
        // KeyLayouter uses blackKeyWidth as the width of non-white keys.
        this.blackKeyWidth = pitchScaledKeyWidth;
        this.keyboardHeight = keyboardHeight;
        this.scaledKeyWidth = getXScale() * keyWidthLimited;
        int keyMeasureW = MeasureSpec.makeMeasureSpec((int) scaledKeyWidth, MeasureSpec.EXACTLY);
        // Width spec for non-white keys: blackKeyWidth times the x scale.
        int keyMeasureH = MeasureSpec.makeMeasureSpec((int) (getXScale() * pitchScaledKeyWidth), MeasureSpec.EXACTLY);
        int keyMeasureKeyboardH = MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.EXACTLY);
        int keyMeasurePitchScaledH = MeasureSpec.makeMeasureSpec(pitchScaledKeyboardHeight, MeasureSpec.EXACTLY);
        // The argument order puts white before black for the width specs and then for the height
        // specs, so white keys get the full keyboardHeight and the others the shorter black
        // height.
        keys.b(new KeyMeasurer(keyWidthLimited, pitchScaledKeyWidth, keyMeasureW, keyMeasureH, keyMeasureKeyboardH, keyMeasurePitchScaledH));
        // Width covers every lower key at the x scale plus padding, so in fixed mode with fewer
        // visible than total keys the view is wider than the screen and relies on scrolling.
        setMeasuredDimension((int) ((int) (keyWidthLimited * lowerKeys.k()) * getXScale() + getPaddingLeft() + getPaddingRight()), keyboardHeight + getPaddingTop() + getPaddingBottom());
    }

    public float getXScale() {
        // Fixed mode stretches keys so exactly getVisibleKeyCount widths fill the screen: width
        // 1080, no padding, 20 visible and keyWidth 46 give about 1.174. Scaled mode uses 1, and
        // any other layoutMode throws.
        float xScaleFactor = (ScreenUtils.getScreenSize(context).x - getPaddingLeft() - getPaddingRight()) / (getVisibleKeyCount() * keyWidth);
        if (KeyboardConfig.instance.MODE_SCALED == this.layoutMode) {
            xScaleFactor = 1.0F;
        } else if (KeyboardConfig.instance.MODE_FIXED != this.layoutMode) {
            throw new t(layoutMode);
        }
        return xScaleFactor;
    }

    public float getKeyWidthPx() {
        return keyWidth * getXScale();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keys are repositioned only when this view's bounds changed.
        if (changed) {
            float xScale = getXScale();
            // The running position starts one key width left of 0, so the first white key's
            // advance places it at 0.
            q offset = q.a(-getKeyWidthPx());
            keys.b(new KeyLayouter(xScale, offset));
            // Read after KeyLayouter has placed the keys; findChildAt uses it to choose between
            // key groups.
            upperBottom = ((View) upperKeys.i(0)).getBottom();
            updateScroll();
            notifyVisibleRange();
        }
    }

    class KeyFactory extends scala.e.f implements ag {
        @Override
        public Object a(Object boxedIndex) {
            int i = p.e(boxedIndex);
            return isPiano ? new PedalKey(context, i, inputListener) : new ManualKey(context, i, inputListener);
        }
    }

    class LowerKeyAdder extends scala.e.f implements ag {
        @Override
        public Object a(Object key) {
            Key view = (Key) key;
            addView(view);
            return o.a;
        }
    }

    class UpperKeyAdder extends scala.e.f implements ag {
        @Override
        public Object a(Object key) {
            Key view = (Key) key;
            addView(view);
            return o.a;
        }
    }

    class NoteNameModeUpdater extends scala.e.d implements ag {
        @Override
        public Object b() {
            a();
            return o.a;
        }

        @Override
        public void a() {
            setNoteNameMode(PreferenceFragment.getDisplayNoteNames(context));
            requestLayout();
        }
    }

    /** places the keys side by side; a white key advances the running position by one key width */
    class KeyLayouter extends scala.e.f implements ag {
        private final float xScale;
        private final q offset;

        KeyLayouter(float xScale, q offset) {
            this.xScale = xScale;
            this.offset = offset;
        }

        @Override
        public Object a(Object element) {
            Key key = (Key) element;
            // Only white keys move the running position. A non-white key sits at the last white
            // key's position plus its scaledLeftOffset: with a 50 px key width and an offset of 30
            // at scale 1, it lands at 80.
            if (key.isWhite) {
                offset.a = offset.a + getKeyWidthPx();
            }
            int keyLeft = (int) (offset.a + key.scaledLeftOffset * xScale);
            float position = offset.a;
            float keyOffset = key.scaledLeftOffset;
            // Height is the key's measured height, so KeyMeasurer must have run in onMeasure
            // before this.
            key.layout(keyLeft, 0, (int) (((key.isWhite ? Keyboard.this.keyWidth : Keyboard.this.blackKeyWidth) + keyOffset) * xScale + position), key.getMeasuredHeight());
            return o.a;
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Visibility and scroll changes both refresh the reported range.
        notifyVisibleRange();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        notifyVisibleRange();
    }

    /** reports the visible part of the keyboard in thousandths of its width */
    private void notifyVisibleRange() {
        int endIndex = 1000;
        int viewLeft = getLeft();
        int viewRight = getRight();
        int topViewWidth = getWidth();
        int startIndex;
        // A zero width, as before layout, reports start and end both as 1000.
        if (topViewWidth == 0) {
            startIndex = 1000;
        } else {
            ab abModule = ab.a;
            z zModule = z.a;
            ab abModule2 = ab.a;
            z zModule2 = z.a;
            // Start is how far scrolling has moved past the view's left, in thousandths of its
            // width, passed through ab.b with ab.a(0, 1000): width 2000, left 0 and scrollX 500
            // give 250 before that step.
            startIndex = ab.b(ab.a(0, 1000), (-viewLeft + getScrollX()) * 1000 / topViewWidth);
        }
        if (topViewWidth != 0) {
            ab abModule = ab.a;
            z zModule = z.a;
            ab abModule2 = ab.a;
            z zModule2 = z.a;
            // End adds the screen width: with a 1080 px screen the same case gives (500 + 1080) *
            // 1000 / 2000 = 790.
            endIndex = ab.b(ab.a(0, 1000), (-viewLeft + getScrollX() + ScreenUtils.getScreenSize(context).x) * 1000 / topViewWidth);
        }
        pendingUpdates.b(new VisibleRangeNotifier(this, startIndex, endIndex));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saves scrollPosition and scrollOffset beside the FrameLayout's own state.
        return BundleBuilder.createBundle(lowestVisibleNoteKey, Integer.valueOf(scrollPosition),
                pixelShiftKey, Float.valueOf(scrollOffset),
                superStateKey, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            // Missing entries keep the current values; the restored scroll takes effect at the
            // next updateScroll, which onLayout runs when bounds change.
            scrollPosition = b.getInt(lowestVisibleNoteKey, scrollPosition);
            scrollOffset = b.getFloat(pixelShiftKey, scrollOffset);
            // View's restore rejects a state that is not its own saved-state type, so only the
            // nested state is passed up, never the Bundle.
            super.onRestoreInstanceState(b.getParcelable(superStateKey));
            o unit = o.a;
        } else {
            super.onRestoreInstanceState(state);
            o unit2 = o.a;
        }
    }
}
