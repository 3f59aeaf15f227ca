/*
 * Test helpers that drive the app under Robolectric. They search view trees, send taps and drain
 * the main looper. They also do what the system would do: run ExtractionActivity for a result, and
 * answer bindService for SynthService and for the store's billing service. startMain chains these
 * steps in the order a first launch needs. It leaves the service and the extraction in static
 * fields so tests can reach them and destroy the service afterwards.
 */
package com.solroria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.app.util.MediaPaths;
import com.solroria.billing.BillingHelper;
import com.solroria.billing.BillingProvider;
import com.solroria.extract.ExtractionActivity;
import com.solroria.grandpiano.PianoActivityFree;
import com.solroria.iab.helper.BillingResult;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.synth.SynthService;
import com.solroria.synth.SynthServiceBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Plays Android's part where Robolectric does not: extraction for a result, bound services. */
public final class AndroidHost {

    /**
     * Runs the tasks due on the main looper. Work that other threads post there runs only when
     * this is called.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views in the tree under root that match, depth first. */
    public static List<View> views(View root, Predicate<View> match) {
        // Depth first, with a parent before its children, so the first entry is the outermost
        // match found earliest in child order.
        List<View> found = new ArrayList<>();
        if (match.test(root)) found.add(root);
        // The instanceof test inside the loop condition gives a plain view no children, which ends
        // the recursion.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /** The first view under root that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        List<View> found = views(root, match);
        // Walks the whole tree even when the root itself matches; only the first match is used.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The manual with this index under root. */
    public static ManualView manual(View root, int index) {
        // Null when no ManualView has that index, since casting null succeeds.
        return (ManualView) find(root, v -> v instanceof ManualView && ((ManualView) v).instrument.index == index);
    }

    /** A finger's tap at (x, y) of the window whose decor view is screen. */
    public static void tap(View screen, float x, float y) {
        // One timestamp serves as both down time and event time for both events, so the pair reads
        // as an instant tap with meta state 0.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            // Sent to the decor view, so normal dispatch picks the child under (x, y), given in
            // window coordinates.
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    /** Lets worker threads finish and runs what they post. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep each time, about five seconds in all. Each pass
        // drains the looper so that callbacks posted by workers can run and make done true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // A final drain runs anything posted just before done turned true. The assert fails the
        // test if the wait ran out first.
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** Runs ExtractionActivity (as started by the intent) to its end; returns it finished. */
    public static ExtractionActivity extract(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume, which starts its worker
        // thread.
        ExtractionActivity activity = Robolectric.buildActivity(ExtractionActivity.class, intent).setup().get();
        // Waits for the worker to end, then drains whatever it posted to the main looper.
        activity.getWorkerThread().join();
        idle();
        // the external files storage is mounted
        ShadowEnvironment.setExternalStorageState(MediaPaths.getSf2Dir(activity), Environment.MEDIA_MOUNTED);
        return activity;
    }

    /** Creates SynthService and hands its binder to whoever binds it; destroy the controller after. */
    public static ServiceController<SynthService> bindSynth() {
        Application app = RuntimeEnvironment.getApplication();
        // Created but never started. The binder from onBind is registered for the component, so a
        // bindService call from the app receives it.
        ServiceController<SynthService> service = Robolectric.buildService(SynthService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SynthService.class), binder);
        return service;
    }

    public static SynthServiceBinder synth(ServiceController<SynthService> service) {
        // Calls onBind again instead of reusing the registered binder; the cast requires onBind to
        // return a SynthServiceBinder.
        return (SynthServiceBinder) service.get().onBind(new Intent());
    }

    /** Binds the store's billing stand-in where Android binds the store's service, then sets up again. */
    public static BillingHelper bindStore() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = InAppBillingService.class.getName();
        // Registers a resolve entry, so a query for the intent finds the service. The next call
        // registers the binder Robolectric returns when that intent is bound.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, store);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), new InAppBillingService().onBind(bind));
        // A one-element array so the anonymous listener can set it. It turns true on the first
        // onUpdated.
        final boolean[] restored = { false };
        BillingHelper helper = ((BillingProvider) app).getBillingHelper();
        // Closed first so the second setup starts over and binds the service just registered.
        helper.close();
        helper.setup(app);
        // Only onUpdated matters here. An error or a failed setup leaves restored false, and
        // settle then fails its assert after about five seconds.
        helper.addListener(new BillingHelper.BillingListener() {
            public void onError(int errorCode, BillingResult result) { }
            public void onSetupFinished(boolean success) { }
            public void onUpdated() { restored[0] = true; }
        });
        settle(() -> restored[0]);
        return helper;
    }

    /** The SynthService that startMain's screen is bound to, and the extraction it ran. */
    public static ServiceController<SynthService> synthService;
    public static ExtractionActivity extraction;

    /**
     * Starts the launcher activity for the first time as Android does, runs the extraction it asks
     * for, creates SynthService for the screen to bind (it needs the extracted files) and hands the
     * extraction's result back, just before the activity resumes again.
     */
    public static ActivityController<PianoActivityFree> startMain() throws InterruptedException {
        // setup runs the activity to resumed. On this first start the activity is expected to
        // request extraction for a result, which is read next.
        ActivityController<PianoActivityFree> main = Robolectric.buildActivity(PianoActivityFree.class).setup();
        // Must not be null, because request.intent is used right after; the screen has to have
        // asked for extraction.
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        // Paused and stopped, as Android does while another activity covers it.
        main.pause().stop();
        extraction = extract(request.intent);
        synthService = bindSynth();
        // The result is delivered between restart and resume, as Android does. So receiveResult
        // must come after restart and before resume.
        main.restart();
        ShadowActivity result = shadowOf(extraction);
        shadowOf(main.get()).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        // Clears the extraction request so that later reads of started activities do not return
        // it.
        shadowOf(main.get()).clearNextStartedActivities();
        main.resume();
        // Drains what resume posted before the screen is handed back.
        idle();
        return main;
    }
}
