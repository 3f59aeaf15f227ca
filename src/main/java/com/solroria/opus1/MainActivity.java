/*
 * Runs the main screen. It makes sure the bundled archives are extracted, then attaches a MIDI
 * player fragment and an instrument fragment, passes songs that were opened or shared to the
 * player, and in the pro build forwards USB attach intents to SynthService. The lifecycle
 * overrides hand their work to FragmentCallbackDispatcher, KeepAliveController and LicenseHelper,
 * and the final do and super methods give those helpers a way back to the AppCompatActivity
 * behaviour that the overrides skip. Shared state is the extracted flag, the cached fragment
 * references, and pendingIntent, which holds a view or send intent until onResumeFragments uses
 * it.
 */
package com.solroria.opus1;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.solroria.extract.ExtractionActivity;
import com.solroria.extract.ExtractionCallback;
import com.solroria.extract.RarArchives;
import com.solroria.extract.ExtractedFilesCleaner;
import com.solroria.extract.PathLengthComparator;
import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.InstrumentFragment;
import com.solroria.instrument.ui.RegistrationFragment;
import com.solroria.midiplayer.MidiPlayerFragment;
import com.solroria.midiplayer.PlayerCodes;
import com.solroria.opus1.preferences.PreferenceActivity;
import com.solroria.opus1.preferences.PreferenceFragment;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.synth.SynthService;
import com.solroria.synth.state.Activatable;
import com.app.util.AndroidVersions;
import com.app.util.AppConfig;
import com.app.util.KeepAliveController;
import com.app.util.KeepAliveTarget;
import com.app.util.Log2;
import com.app.util.MediaPaths;
import com.app.util.ResourceUtils;
import com.app.util.ScreenUtils;
import com.app.util.StringUtils;
import com.solroria.util.activity.AppInfo;
import com.solroria.util.activity.FragmentCallbackDispatcher;
import com.solroria.util.activity.FragmentCallbacks;
import com.solroria.util.activity.LicenseGate;
import com.solroria.util.activity.LicenseHelper;
import com.solroria.util.activity.MenuActions;
import com.solroria.util.activity.OptionsMenuHost;
import com.solroria.util.activity.ProUpgrade;
import com.solroria.util.ui.UiExecutor;
import com.solroria.util.ui.UiThreads;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import scala.c.l;
import scala.collection.b.aa;
import scala.collection.bf;
import scala.collection.bm;
import scala.collection.c.x;
import scala.collection.d.be;
import scala.collection.d.bj;
import scala.collection.d.bk;
import scala.collection.d.p;
import scala.e.o;
import scala.f_2;
import scala.z;

/**
 * Main screen. The player and instrument fragments are attached only in onResumeFragments(), and
 * only after onExtracted has set extracted. That happens either directly from doResume or on an OK
 * result from ExtractionActivity.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity 
  implements ExtractionCallback, Activatable, FragmentCallbacks, LicenseGate, OptionsMenuHost, KeepAliveTarget, UiExecutor
{

  /**
   * Written only through setTimer and read through getTimer; this class never schedules anything
   * on it itself.
   */
  private Timer timer;

  /**
   * Set through setHandler and read through getHandler; post does not use it and goes through
   * UiThreads instead.
   */
  private Handler handler;

  /**
   * Cached after the first successful resolve, so later resumes reuse the same player instance
   * instead of creating a new one.
   */
  private MidiPlayerFragment midiPlayerFragment;

  private InstrumentFragment instrumentFragment;

  /**
   * Resolved from the same container as instrumentFragment, but this class never commits it.
   */
  public RegistrationFragment instrumentUi;

  /**
   * Null when nothing is waiting; onResumeFragments sets it back to null after it tries to load
   * the song.
   */
  private Intent pendingIntent;

  /**
   * Only onExtracted sets this, and nothing resets it, so once it is true every later
   * onResumeFragments goes on to attach fragments.
   */
  private boolean extracted;

  /**
   * Runs before onCreate, so only field setup happens here; UiThreads.initHandler receives the
   * activity before any lifecycle call.
   */
  public MainActivity() {
    UiThreads.initHandler(this);
    setTimer((Timer) null);
    midiPlayerFragment = null;
    instrumentFragment = null;
    instrumentUi = null;
    pendingIntent = null;
    extracted = false;
  }

  /**
   * isActive is true only in the pro build. The forwarded intent is explicit, so it reaches
   * SynthService whatever its action string is, and it copies every extra of the incoming intent,
   * which may be the launch intent rather than a USB one.
   */
  private void handleUsbIntent(Intent intent) {

    boolean isActive = this.isActive();
    if (isActive) {
      Intent intent2 = new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED");
      intent2.setClass((Context) this, SynthService.class);
      Bundle extras = intent.getExtras();
      if (extras == null) {
        o unit = o.a;
      } else {

        intent2.putExtras(extras);

      }


      this.startService(intent2);

    } else {

      Log2.info("Will not check for attached usb devices: midi via usb is not enabled in this app");

    }

  }

  /**
   * onActivityResult sends every request code other than extractRequest here.
   */
  @Override
  final public void superOnActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);


  }

  /**
   * The onConfigurationChanged override only dispatches, so this is the path back to the base
   * handling of configuration changes.
   */
  @Override
  final public void applyConfiguration(Configuration newConfig) {

    super.onConfigurationChanged(newConfig);


  }

  /**
   * Android throws SuperNotCalledException if super.onCreate has not run by the end of onCreate,
   * and this is the only place in the class that calls it; the onCreate override below does not.
   */
  @Override
  final public void doCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);


  }

  @Override
  final public void setHandler(Handler h) {

    this.handler = h;


  }

  @Override
  final public void setTimer(Timer t) {

    this.timer = t;


  }

  @Override
  final public void post(f_2 f) {

    UiThreads.runOnMainThread(this, f);


  }

  @Override
  final public boolean isLicenseValid(Context activity) {
    return ((boolean) (LicenseHelper.checkLicense(this, activity)));
  }

  /**
   * Base items come first through onPrepareMenu, then Settings, Feedback, the optional billing, Go
   * Pro and More Apps items, and About. A final pass tints every icon. Returning true lets the
   * menu show.
   */
  @Override
  final public boolean doCreateOptionsMenu(Menu menu) {

    onPrepareMenu(menu);
    // Index for the tint pass at the end; it starts at 0 so that base items from onPrepareMenu are
    // tinted as well.
    int i = 0;

    // Each item uses its id as its order value.
    menu.add(0, ProUpgrade.instance.menuIdSettings, ProUpgrade.instance.menuIdSettings, ResourceIds.StringKeys.Settings)
      .setIcon(ResourceUtils.resolveThemeAttribute(this, ResourceIds.Drawables.ic_action_settings)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

    menu.add(0, ProUpgrade.instance.menuIdFeedback, ProUpgrade.instance.menuIdFeedback, ResourceIds.StringKeys.Feedback)
      .setIcon(ResourceUtils.resolveThemeAttribute(this, ResourceIds.Drawables.ic_action_email)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

    // getInAppBillingActivityClass returns null in this class, so this item appears only if a
    // subclass overrides it.
    if (AppConfig.isAdEnabled() && this.getInAppBillingActivityClass() != null) {
      menu.add(0, ProUpgrade.instance.menuIdInAppBilling, ProUpgrade.instance.menuIdInAppBilling, ResourceIds.StringKeys.InAppBilling).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    // Go Pro appears when ads are enabled, or when pro_app_name has text. A build without ads and
    // with a blank name leaves it out.
    if (AppConfig.isAdEnabled() || !StringUtils.isBlank(this.getString(ResourceIds.StringKeys.pro_app_name))) {

      menu.add(0, ProUpgrade.instance.menuIdGoPro, ProUpgrade.instance.menuIdGoPro, ResourceIds.StringKeys.GoPro).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }




    // More Apps appears only when a package named com.android.vending is installed; the scan skips
    // null entries and stops at the first match.
    PackageManager packageManager = this.getPackageManager();
    int flags = 0;
    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(flags);
    Iterator<PackageInfo> iterator = installedPackages.iterator();

    boolean moreApps = false;
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      PackageInfo info = iterator.next();
      if (info == null) {
        continue;
      }

      String packageName = info.packageName;
      if (packageName != null && packageName.equals("com.android.vending")) {
        moreApps = true;
        break;
      }

    }

    if (moreApps) {

      menu.add(0, ProUpgrade.instance.menuIdMoreApps, ProUpgrade.instance.menuIdMoreApps, ResourceIds.StringKeys.MoreApps).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    menu.add(0, ProUpgrade.instance.menuIdAbout, ProUpgrade.instance.menuIdAbout, ResourceIds.StringKeys.About)
      .setIcon(ResourceUtils.resolveThemeAttribute(this, ResourceIds.Drawables.ic_action_info)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);


    // The theme attribute is resolved to a resource id and then to a color, so the tint follows
    // the current theme.
    int colorId = ResourceUtils.resolveThemeAttribute(this, ResourceIds.Drawables.colorControlNormal);
    int color = android.support.v4.content.ContextCompat.getColor(this, colorId);


    // tint all menu icons and the action view's image with the theme's control color
    while (true) {
      int itemCount = menu.size();
      if (i >= itemCount) {
        break;
      }
      MenuItem item = menu.getItem(i);
      Drawable icon = item.getIcon();

      // DrawableCompat.wrap may return a new object so that tinting works on older API levels,
      // which is why the result is set back on the item.
      if (icon != null) {
        Drawable tintedIcon = android.support.v4.graphics.drawable.DrawableCompat.wrap(icon);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(tintedIcon, color);
        item.setIcon(tintedIcon);
      }
      // Only action views that contain expand_activities_button with an inner image get their
      // image tinted; other action views are left as they are.
      if (item.getActionView() != null) {
        View actionView = item.getActionView();
        View actionButton = actionView.findViewById(R.id.expand_activities_button);
        if (actionButton != null) {
          ImageView image = (ImageView) actionButton.findViewById(R.id.image);
          if (image != null) {
            Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(image.getDrawable());
            // mutate keeps the tint from spreading to other views that share this drawable's
            // constant state.
            drawable.mutate();
            android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, color);

            image.setImageDrawable(drawable);

          }

        }

      }

      ++i;
    }


    return true;
  }

  @Override
  final public boolean doOptionsItemSelected(MenuItem menuItem) {
    return ((boolean) (MenuActions.handleMenuItemSelected(this, menuItem)));
  }

  @Override
  final public Thread startThread(f_2 f) {
    return UiThreads.startBackground(f);
  }

  @Override
  final public void superOnResume() {

    super.onResume();


  }

  /**
   * doCreateOptionsMenu calls this first, so any items from the base class sit ahead of the app's
   * items and get tinted with them.
   */
  @Override
  final public boolean onPrepareMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Gives callers the base onOptionsItemSelected, which the override of onOptionsItemSelected
   * bypasses.
   */
  @Override
  final public boolean onOtherMenuItemSelected(MenuItem menuItem) {


    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  final public void startExtraction() {

    // The result comes back in onActivityResult with extractRequest, which is 2.
    this.startActivityForResult(new Intent(this, ExtractionActivity.class), RequestCodes.INSTANCE.extractRequest);

  }

  @Override
  final public void doPause() {

    // The onPause override only detaches the keep-alive target, so this is the path to the base
    // onPause.
    super.onPause();


  }

  /**
   * Resumes the base activity first, then may delete old extracted files, then either finishes
   * setup or starts extraction.
   */
  @Override
  final public void doResume() {

    this.superOnResume();

    Context context = (Context) this;

    // Cleanup is skipped only for the free build on KitKat or newer. For example, the pro build
    // always runs it, and the free build runs it only below KitKat.
    if (!AppConfig.isFreeVersion() || !AndroidVersions.isAtLeastKitKat()) {

      long startedAt = System.currentTimeMillis();
      // Old output lives at the root of external storage, in the directory named by
      // AppConfig.getOutputDirName.
      File outputDir = new File(Environment.getExternalStorageDirectory(), AppConfig.getOutputDirName());
      if (outputDir.exists()) {

        // The cleaner collects the directories in a set ordered by PathLengthComparator, longest
        // path first, so a directory's contents go before the directory itself.
        l pathOrdering = scala.c.m.a(new PathLengthComparator());
        aa orderingFactory = bk.a;
        x listCanBuildFactory = x.a;
        scala.e.x directoriesToDelete = scala.e.x.a((bj) (bf) ((p) orderingFactory.a(pathOrdering).a((bm) listCanBuildFactory)).P_());

        z.b((Object[]) RarArchives.openRarArchives(context)).b(new ExtractedFilesCleaner(outputDir, directoriesToDelete));

        // java.io.File.delete removes a directory only when it is empty, so Recordings and then
        // outputDir are removed only if the cleaner emptied them. Recordings is tried first
        // because outputDir cannot go while it still holds it. A failure is only logged.
        File directory = new File(outputDir, "Recordings");

        Log2.debug(new be().d("Deleting directory ").d(directory.getAbsolutePath()).d(directory.delete() ? ": ok" : ": not ok").toString());
        boolean deleteOutputDirSuccess = outputDir.delete();
        Log2.debug(new be().d("Deleting directory ").d(outputDir.getAbsolutePath()).d(deleteOutputDirSuccess ? ": ok" : ": not ok").toString());
        long finishedAt = System.currentTimeMillis();
        // Example: a start at 1000 ms and a finish at 1250 ms log "Old files deleted in 250 ms".
        long duration = finishedAt - startedAt;
        Log2.info(new be().d("Old files deleted in ").d(Long.valueOf(duration)).d(" ms").toString());

      } else {

        Log2.info("No old files to delete");

      }

    }

    // False launches ExtractionActivity; true goes straight to onExtracted.
    boolean extracted = RarArchives.isExtracted(this);
    // This local shadows the field of the same name; the field is set only inside onExtracted.
    if (extracted) {
      this.onExtracted();

    } else {
      Log2.info("Start extraction");

      this.startExtraction();

    }

  }

  @Override
  final public void doDestroy() {

    LicenseHelper.releaseLicense(this);


  }

  /**
   * The only call in this class to the base onResumeFragments; the onResumeFragments override does
   * not make it, so the base fragment resume depends on this being called.
   */
  @Override
  final public void onLicenseStart() {

    super.onResumeFragments();


  }

  /**
   * The only call in this class to the base onDestroy; the onDestroy override only dispatches.
   */
  @Override
  final public void onLicenseEnd() {

    super.onDestroy();


  }

  /**
   * MessageFormat fills the {0} placeholder of the resource string with the soundfont directory. A
   * toast is shown by the system, so it stays visible even though onActivityResult calls finish
   * right after this.
   */
  @Override
  final public void showSoundfontNotFound() {

    String arg = this.getString(ResourceIds.StringKeys.Error_SoundfontNotFound);

    String message = MessageFormat.format(arg, MediaPaths.getSf2Dir(this));

    Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
    toast.show();

  }

  public boolean isFeatureAvailable() {
    return true;
  }

  @Override
  public Class getInAppBillingActivityClass() {
    return null;
  }

  @Override
  final public Timer getTimer() {
    return timer;
  }

  @Override
  final public Handler getHandler() {
    return handler;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only extraction results are handled here; all others go to the base class through
    // superOnActivityResult.
    if (RequestCodes.INSTANCE.extractRequest == requestCode) {

        switch(resultCode) {
          // Quit or Back on the extraction screen: the app quits, so no resume starts the
          // extraction again.
          case RESULT_CANCELED:
            this.finish();
          break;
          // Setup continues.
          case RESULT_OK:
            this.onExtracted();

          break;
          // Any other code, for example RESULT_FIRST_USER (1), is reported as a missing soundfont,
          // and then the activity closes.
          default:
            this.showSoundfontNotFound();

            this.finish();

        }



    } else {

        this.superOnActivityResult(requestCode, resultCode, data);


    }

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    FragmentCallbackDispatcher.dispatchConfigurationChanged(this, newConfig);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return ((boolean) (FragmentCallbackDispatcher.dispatchCreateOptionsMenu(this, menu)));
  }

  @Override
  public void onDestroy() {
    FragmentCallbackDispatcher.dispatchDestroy(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    return ((boolean) (FragmentCallbackDispatcher.dispatchOptionsItemSelected(this, menuItem)));
  }

  /**
   * Does not call super.onPause; the base onPause is reached through doPause.
   */
  @Override
  public void onPause() {

    KeepAliveController.deactivateTarget(this);


  }

  @Override
  final public void resumeActivity() {

    FragmentCallbackDispatcher.dispatchResume(this);


  }

  @Override
  final public void pauseActivity() {

    FragmentCallbackDispatcher.dispatchPause(this);


  }

  @Override
  final public void startKeepAlive() {

    KeepAliveController.startKeepAlive(this);


  }

  @Override
  final public void stopKeepAlive() {

    KeepAliveController.stopKeepAlive(this);


  }

  @Override
  final public boolean openInAppBilling() {
    // Starts the in-app billing screen only outside the pro build and only when a billing class
    // exists. Returns true in every case.
    boolean isProVersion = AppConfig.isProVersion();
    if (!isProVersion) {
      Class billingActivityClass = this.getInAppBillingActivityClass();
      if (billingActivityClass != null) {
        // The action string does not choose the target: setClass makes the intent explicit, so the
        // billing class alone decides which activity starts.
        Intent intent = new Intent("com.solroria.iab.StartIABActivity");

        intent.setClass(this, billingActivityClass);

        this.startActivity(intent);
      }
    }

    return true;
  }

  @Override
  final public boolean openSettings() {
    // As with billing, setClass makes the intent explicit, so getSettingsActivityClass
    // (PreferenceActivity here) decides the target.
    Intent intent = new Intent("com.solroria.StartMainPreferences");

    intent.setClass(this, this.getSettingsActivityClass());

    this.startActivity(intent);

    return true;
  }

  @Override
  final public String getReportInfo() {
    return "";
  }

  @Override
  final public boolean isActive() {
    // The cast expects the application object to be a MidiApplication; any other AppInfo subclass
    // would throw ClassCastException. The result is true only in the pro build, and it decides
    // whether handleUsbIntent forwards anything.
    MidiApplication midiApplication = (MidiApplication) AppInfo.instance;
    return ((boolean) (midiApplication.isLicensed()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    FragmentCallbackDispatcher.dispatchCreate(this, savedInstanceState);

    // Kept until onResumeFragments() can hand it to the player fragment.
    this.pendingIntent = this.getIntent();
    ScreenUtils.setFullscreen(this);

    InstrumentSpec spec = InstrumentDefinitions.instance.getDefinition(this).spec;


    this.setContentView(ResourceIds.Layouts.organ_activity);


    Toolbar toolbar = (Toolbar) this.findViewById(ResourceIds.Ids.toolbar);

    // A layout without the toolbar id simply skips setSupportActionBar.
    if (toolbar != null) {
      this.setSupportActionBar(toolbar);
    }

    View view = this.findViewById(android.R.id.content);

    int backgroundResId = InstrumentSpec.resolveResourceId(spec.backgroundResource, ResourceIds.Drawable2.wood);
    view.setBackgroundResource(backgroundResId);

  }

  @Override
  public void onNewIntent(Intent intent) {

    // setIntent makes later getIntent calls, here and in onExtracted, return this intent rather
    // than the launch intent.
    this.setIntent(intent);

    // Only view or send intents replace pendingIntent; any other new intent leaves an earlier song
    // intent waiting.
    boolean isViewOrSendIntent = PlayerCodes.isViewOrSendIntent(intent);
    if (isViewOrSendIntent) {
      this.pendingIntent = intent;
    }

    // Checks RarArchives rather than the extracted field. Before extraction nothing is forwarded
    // here, but onExtracted later forwards whatever getIntent then returns, which is this intent.
    boolean extracted = RarArchives.isExtracted(this);
    if (extracted) {

      Intent intent2 = this.getIntent();

      this.handleUsbIntent(intent2);
    }

  }

  @Override
  final public void onExtracted() {

    // Set before handleUsbIntent so the next onResumeFragments() attaches the fragments.
    this.extracted = true;

    Intent intent = this.getIntent();

    this.handleUsbIntent(intent);


  }

  /**
   * FragmentActivity calls this each time the fragments resume, which is the point where
   * transactions can be committed without state loss. Until extracted is true, it only initializes
   * the license.
   */
  @Override
  final public void onResumeFragments() {

    LicenseHelper.initLicense(this);


    if (this.extracted) {

      // A fragment already in the container, for example one the FragmentManager restored after
      // the activity was recreated, is reused instead of a new instance.
      Fragment findFragmentById = this.getSupportFragmentManager().findFragmentById(ResourceIds.Ids.midi_player_fragment);

      if (this.midiPlayerFragment == null) {
        if (findFragmentById != null && (findFragmentById instanceof MidiPlayerFragment)) {
          this.midiPlayerFragment = (MidiPlayerFragment) findFragmentById;
        } else {
          this.midiPlayerFragment = new MidiPlayerFragment();
        }
      }

      // A transaction is made only when the container is empty; a fragment that already occupies
      // it is never replaced here.
      if (findFragmentById == null) {
        android.support.v4.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        int enterAnim = ResourceIds.Animations.slide_in_left;
        int exitAnim = ResourceIds.Animations.slide_out_right;
        int popEnterAnim = ResourceIds.Animations.slide_in_right;
        // The enter animation slides in from the left and the exit slides out to the right; the
        // pop pair mirrors them.
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, ResourceIds.Animations.slide_out_left);

        int containerId = ResourceIds.Ids.midi_player_fragment;
        transaction.replace(containerId, this.midiPlayerFragment);

        // commit only schedules the change; the main thread applies it later.
        transaction.commit();
      }

      Intent intent = this.pendingIntent;

      // Set by onCreate or by a view or send onNewIntent. It is cleared below whether or not it
      // carried a song, so each intent is handled once.
      if (intent != null) {

        boolean isViewOrSendIntent = PlayerCodes.isViewOrSendIntent(intent);
        if (isViewOrSendIntent) {
          // the song uri comes from the intent data, the first clip item or the stream extra
          Uri uri = intent.getData();
          if (uri == null) {
            ClipData clipData = intent.getClipData();
            ClipData.Item item;
            // Example: a share that carries only EXTRA_STREAM has no data and no clip items, so
            // the uri comes from the stream extra.
            if (clipData == null || clipData.getItemCount() <= 0 || (item = clipData.getItemAt(0)) == null
                || (uri = item.getUri()) == null) {
              uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
            }
          }

          this.midiPlayerFragment.loadSong(uri);
        }
        this.pendingIntent = null;

      }

      Fragment instrument_fragment = getSupportFragmentManager().findFragmentById(ResourceIds.Ids.instrument_fragment);

      //initialize instrument fragment
      if (this.instrumentFragment == null) {
        if (instrument_fragment != null && (instrument_fragment instanceof InstrumentFragment)) {
          this.instrumentFragment = (InstrumentFragment) instrument_fragment;
        } else {
          this.instrumentFragment = new InstrumentFragment();
        }
      }

      // instrumentUi is looked up in the same container, but only instrumentFragment is committed
      // below; a container that already holds a RegistrationFragment is left alone.
      if (this.instrumentUi == null) {
        if (instrument_fragment != null && (instrument_fragment instanceof RegistrationFragment)) {
          this.instrumentUi = (RegistrationFragment) instrument_fragment;
        } else {
          this.instrumentUi = new RegistrationFragment();
        }
      }

      if (instrument_fragment == null) {
        android.support.v4.app.FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();

        int enterAnim = ResourceIds.Animations.slide_in_left;
        int exitAnim = ResourceIds.Animations.slide_out_right;
        int popEnterAnim = ResourceIds.Animations.slide_in_right;
        transaction2.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, ResourceIds.Animations.slide_out_left);
        transaction2.replace(ResourceIds.Ids.instrument_fragment, instrumentFragment);

        transaction2.commit();

      }

    }

  }

  /**
   * Does not call super.onResume; the base onResume is reached only through superOnResume.
   */
  @Override
  public void onResume() {

    KeepAliveController.activateTarget(this);


    // The flag is reapplied on each resume so a changed preference takes effect.
    if (z.a(PreferenceFragment.isKeepScreenOn(this))) {

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


      // GONE rather than INVISIBLE, so the hidden player container takes no layout space; this is
      // applied again on each resume so that preference changes take effect.
      View view = this.findViewById(ResourceIds.Ids.midi_player_fragment);

      view.setVisibility(z.a(PreferenceFragment.isShowMidiPlayer(this)) ? View.VISIBLE : View.GONE);

  }

  /**
   * openSettings launches whatever this returns.
   */
  @Override
  public Class getSettingsActivityClass() {
    return PreferenceActivity.class;
  }
}
