/*
 * Hosts InstrumentFragment in a bare FragmentActivity against a bound synth service and drives its
 * screen: touching a key plays that manual and releases on lift, notes played through the synth
 * show as pressed keys, and stop, coupler, combination and all-notes-off buttons change what the
 * synth reports. Views are found by their toString labels through AndroidHost helpers. Extraction
 * runs and the synth is bound before the activity is built, the looper is idled after each action
 * so posted updates land before assertions, and the service is destroyed after every test.
 */
package com.solroria.instrument.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solroria.AndroidHost;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.opus1.GoProDialog;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthService;
import com.solroria.synth.SynthServiceBinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

import scala.collection.bm;

@RunWith(RobolectricTestRunner.class)
public class InstrumentScreensTest {
    /** A plain host with the instrument_fragment container, showing the Manuals screen. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout container = new FrameLayout(this);
            // The container must carry the instrument_fragment id, since the transaction below and
            // the touch test's panel lookup both use it.
            container.setId(ResourceIds.Ids.instrument_fragment);
            setContentView(container);
            // commit is asynchronous; the fragment attaches when the pending transaction runs
            // during the activity's start.
            getSupportFragmentManager().beginTransaction().replace(ResourceIds.Ids.instrument_fragment, new InstrumentFragment()).commit();
        }
    }

    private ServiceController<SynthService> service;
    private SynthServiceBinder synth;
    private Host activity;

    @Before
    public void showManuals() throws Exception {
        AndroidHost.extract(null);
        service = AndroidHost.bindSynth();
        synth = AndroidHost.synth(service);
        activity = Robolectric.buildActivity(Host.class).setup().get();
        // Idles so whatever the fragment posts while starting is done before each test begins.
        AndroidHost.idle();
    }

    @After
    public void destroy() {
        service.destroy();
    }

    private View find(String label) {
        return AndroidHost.find(activity.getWindow().getDecorView(), v -> label.equals(v.toString()));
    }

    private ManualView manual(int index) {
        return AndroidHost.manual(activity.getWindow().getDecorView(), index);
    }

    /** The key with this label on the manual, for the tests of the screens that change it. */
    public android.widget.TextView key(int manual, String label) {
        // Searches only within the given manual's view, so the same label on another manual is not
        // found.
        return (android.widget.TextView) AndroidHost.find(manual(manual), v -> label.equals(v.toString()));
    }

    private void touch(View panel, View key, int action) {
        int[] at = new int[2], origin = new int[2];
        key.getLocationInWindow(at);
        panel.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        // The point is relative to the panel: the key's window position minus the panel's, at the
        // key's horizontal centre and 2 px above its bottom edge.
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] - origin[0] + key.getWidth() / 2f, at[1] - origin[1] + key.getHeight() - 2, 1, 1, 0, 1, 1, 0, 0);
        // Dispatched to the panel, not the key, so the view hierarchy must route the touch to the
        // key under the point.
        panel.dispatchTouchEvent(e);
        AndroidHost.idle();
    }

    @Test
    public void keyTouchPlaysItsManualAndTheSynthsKeysShowPressed() {
        ManualView piano = manual(0);
        View key = AndroidHost.find(piano, v -> "Key 60=C4".equals(v.toString()));
        View panel = activity.findViewById(ResourceIds.Ids.instrument_fragment);
        touch(panel, key, MotionEvent.ACTION_DOWN);
        // A screen touch is expected to hold key 60 on manual 0 with flagLow.
        assertEquals(BitFlags.instance.flagLow, ((long[]) synth.getHeldKeys(0).a())[60]);
        // screen velocity is ignored by default: full velocity
        assertEquals(127, ((int[]) synth.getHeldKeys(0).e())[60]);
        touch(panel, key, MotionEvent.ACTION_UP);
        assertEquals(0, ((long[]) synth.getHeldKeys(0).a())[60]);
        // Lifting must also clear the key's pressed state.
        assertFalse(key.isPressed());
        // a note held elsewhere comes back through the synth's broadcast
        synth.noteOn(BitFlags.instance.flagLow, 1, 62, 100);
        AndroidHost.idle();
        // The note came through the binder, not the screen, yet after idling the matching key on
        // the second manual must show pressed.
        assertTrue(AndroidHost.find(manual(1), v -> "Key 62=D4".equals(v.toString())).isPressed());
    }

    @Test
    public void stopCouplerAndCombinationButtonsReachTheSynth() {
        find("Soft Piano").performClick();
        assertTrue(bm.list(synth.getEnabledStops()).contains("soft"));
        find("Strings").performClick();
        assertTrue(bm.list(synth.getEnabledCouplers()).contains("strings_to_piano"));
        // Soft Piano has turned on stop soft and Strings the coupler strings_to_piano; the Grand
        // combination then replaces them, leaving only grand enabled and the Soft Piano toggle
        // unchecked.
        find("Grand").performClick();
        AndroidHost.idle();
        assertEquals(Arrays.asList("grand"), bm.list(synth.getEnabledStops()));
        assertFalse(((android.widget.ToggleButton) find("Soft Piano")).isChecked());
        // all notes off silences a held key
        synth.noteOn(BitFlags.instance.flagLow, 0, 60, 100);
        // The button is found by its string resource text, so the lookup follows whatever that
        // text is.
        find(activity.getString(com.solroria.opus1.resources.ResourceIds.StringKeys.AllNotesOff)).performClick();
        assertEquals(0, ((long[]) synth.getHeldKeys(0).a())[60]);
    }

    @Test
    public void proOnlyStopOpensGoProInstead() {
        find("Bright Piano").performClick();
        AndroidHost.idle();
        // The click must leave bright disabled and show GoProDialog under its tag instead.
        assertFalse(bm.list(synth.getEnabledStops()).contains("bright"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GoProDialog") instanceof GoProDialog);
    }
}
