/*
 * Android service that runs in the foreground with a notification once created, builds one
 * MidiSynthBinder, and refreshes it whenever the default shared preferences change. Clients get
 * that binder from onBind. A start command makes a UsbDeviceMonitor over the binder's usbBridge,
 * then searches the attached devices. The monitor's callback stops the service when no device is
 * active. onDestroy unregisters the preference listener, closes the monitor and then releases the
 * binder.
 */
package com.solroria.synth;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.solroria.opus1.res.ResourceIds;
import com.solroria.usb.UsbDeviceMonitor;
import com.solroria.usb.UsbUtils;
import com.app.util.Log;

import scala.ag;
import scala.collection.d.be;
import scala.e.d;
import scala.e.o;
import scala.g.f;

/**
 * Foreground service that holds the synth binder and watches the attached USB devices.
 */
public class SynthService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int notificationId = new f().a.nextInt();

    UsbDeviceMonitor usbSession = null;
    private MidiSynthBinder binder = null;

    @Override
    public IBinder onBind(Intent intent) {
        Log.debug("SynthService onBind");
        // Every client receives the same binder instance, which exists from onCreate until
        // releaseBinder drops it.
        return binder;
    }

    /** Stops the service once no USB device is active. */
    private final class StopOnDetach extends d implements ag {
        public StopOnDetach() { super(); }

        /**
         * b delegates to a, so both entry points stop the service the same way.
         */
        @Override
        public Object b() { a(); return o.a; }

        @Override
        public void a() {
            Log.debug("No usb device active => stopping SynthService");
            SynthService.this.stopSelf();
            // Clearing usbSession lets a later start command build a new monitor instead of
            // reusing this one.
            SynthService.this.usbSession = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.debug(new be().d("Starting SynthService ").d(intent).d(" ").d(UsbUtils.getDeviceFromIntent(intent)).toString());

        // Without a binder the USB monitor has no bridge to feed, so the service stops itself
        // instead of watching devices.
        if (binder == null) {
            stopSelf();
        } else {
            // The monitor is made once and then reused, and every start command repeats the device
            // search.
            if (usbSession == null)
                usbSession = new UsbDeviceMonitor(this, binder.usbBridge, new StopOnDetach());

            usbSession.searchAttachedDevices();
        }


        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // passed on such a restart is null.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.debug("SynthService onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Synchronized so that concurrent callers create at most one binder. Since the method is
     * private, onCreate is its only caller.
     */
    private synchronized MidiSynthBinder getBinder() {
        if (binder == null) {
            Log.debug("Creating SynthService binder");
            binder = new MidiSynthBinder(this);
        }

        return binder;
    }


    /**
     * Shares the service's monitor with getBinder, so creation and release cannot interleave.
     */
    private synchronized void releaseBinder() {
        if (binder != null) {
            Log.debug("Destroying SynthService binder");
            // The engine is closed (stops saved, audio and native synth shut down) before the
            // reference is dropped, because nothing else here holds it afterwards.
            binder.engine.close();
            binder = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // The key is not examined, so any preference change triggers a full refresh, and only
        // while a binder exists.
        if (binder != null)
            binder.refreshPreferences();
    }


    /** Creates the notification in taskbar and starts the synth engine */
    @Override
    public void onCreate() {
        try {
            // The activity opened from the notification is named by a string resource and loaded
            // by reflection. A missing class throws ClassNotFoundException, which is rethrown
            // below.
            String className = getString(ResourceIds.StringKeys.activity_started_by_notification);
            Intent notificationIntent = new Intent(this, Class.forName(className));
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                     .setSmallIcon(ResourceIds.Drawables.app)
                     .setWhen(System.currentTimeMillis())
                     .setContentTitle(getText(ResourceIds.StringKeys.app_name))
                     .setContentText(getText(ResourceIds.StringKeys.SynthService_Notification_Content));
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();

            // Foreground status is taken before the binder and its engine are built.
            startForeground(notificationId, notification);

            getBinder(); // force binder creation

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // The listener only reports later changes, so the current preferences are applied once
            // here.
            binder.refreshPreferences();
        } catch (Throwable e) {
            // Any failure, checked ones included, is rethrown unwrapped, so onCreate fails with
            // the original exception and the final log line is skipped.
            throw sneakyThrow(e);
        }

        Log.debug("SynthService created");
    }

    @Override
    public void onDestroy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Unregistering first means no preference refresh can reach a binder that is being
        // released.
        prefs.unregisterOnSharedPreferenceChangeListener(this);

        // The USB devices are torn down before the engine they feed is closed.
        if (usbSession != null)
            usbSession.close();
        releaseBinder();
        // Passing true also removes the notification.
        stopForeground(true);

        Log.debug("SynthService destroyed");
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave a method whose caller declares none;
        // the RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
