/*
 * Drives the free piano's main activity under Robolectric. Before each test, start takes the
 * activity from AndroidHost.startMain; after each test, destroy shuts down AndroidHost's synth
 * service. Tests act on the screen in three ways: clicking views found by predicates over the
 * decor view, selecting toolbar menu items, or tapping at view centres. They then check the
 * fragment in the instrument_fragment slot, the views present and the intents started. Every
 * helper reads the activity field, so it works only after start, and AndroidHost.idle follows each
 * action so posted main-thread work has run before the assertions.
 */
package com.solroria.opus1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solroria.AndroidHost;
import com.solroria.billing.IabResources;
import com.solroria.extract.ExtractionActivity;
import com.solroria.grandpiano.PianoActivityFree;
import com.solroria.grandpiano.PianoBillingActivity;
import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.instrument.ui.InstrumentFragment;
import com.solroria.instrument.ui.RegistrationFragment;
import com.solroria.instrument.ui.ManualRegistrationLayout;
import com.solroria.instrument.ui.keyboardpanel.ArrowKeyBar;
import com.solroria.instrument.ui.keyboardpanel.KeyPanel;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.util.activity.ErrorReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import scala.collection.bm;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept beside activity so a test can move the lifecycle itself, as the error report test does
     * with pause and resume.
     */
    private ActivityController<PianoActivityFree> main;
    private PianoActivityFree activity;

    @Before
    public void start() throws Exception {
        main = AndroidHost.startMain();
        activity = main.get();
    }

    @After
    public void destroy() {
        AndroidHost.synthService.destroy();
    }

    private View find(Predicate<View> p) {
        return AndroidHost.find(activity.getWindow().getDecorView(), p);
    }

    private View button(int text) {
        String label = activity.getString(text);
        // Compares the label with each view's toString, not with a TextView's text, so only views
        // whose toString returns their label can match; with no match the caller's performClick
        // gets whatever find returns.
        return find(v -> label.equals(v.toString()));
    }

    private Menu menu() {
        // Items are read from the toolbar's own menu, so they must already be inflated there;
        // menuItemsStartWhatTheyName rebuilds the menu before selecting.
        return ((Toolbar) activity.findViewById(ResourceIds.Ids.toolbar)).getMenu();
    }

    /** Selects the menu item and returns what it started. */
    private Intent select(int id) {
        // The activity must report the item as handled, and idle lets any posted start run first.
        // The next started activity is null when the item opened a dialog instead, as item 106
        // does in aboutShowsTheFilledPage.
        assertTrue(activity.onOptionsItemSelected(menu().findItem(id)));
        AndroidHost.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartExtractsThenShowsTheDefinitionsManuals() {
        // The extraction activity that ran at first start is checked by its intent's class and by
        // having finished with RESULT_OK, before the instrument fragment and its manuals are
        // examined.
        ExtractionActivity extraction = AndroidHost.extraction;
        assertEquals(ExtractionActivity.class.getName(), extraction.getIntent().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(extraction).getResultCode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ResourceIds.Ids.instrument_fragment) instanceof InstrumentFragment);
        List<View> manuals = AndroidHost.views(activity.getWindow().getDecorView(), v -> v instanceof ManualView);
        List<Object> shown = new ArrayList<>();
        // The instruments are gathered in view-tree order, and ArrayList equality is
        // order-sensitive, so the manuals must appear in the order the definition's spec lists
        // them, not merely all be present.
        for (View m : manuals) shown.add(((ManualView) m).instrument);
        assertEquals(bm.list(InstrumentDefinitions.instance.getDefinition(activity).spec.manuals), shown);
    }

    @Test
    public void stopsOpensRegistrationAndManualsGoesBack() {
        // The Stops and Manuals labels come from the com.solroria.opus1.resources ResourceIds,
        // while ids such as instrument_fragment come from the imported res one.
        button(com.solroria.opus1.resources.ResourceIds.StringKeys.Stops).performClick();
        AndroidHost.idle();
        // The same container id holds a RegistrationFragment after Stops and an InstrumentFragment
        // again after Manuals, so the two screens replace each other in one slot.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ResourceIds.Ids.instrument_fragment) instanceof RegistrationFragment);
        assertNotNull(find(v -> v instanceof ManualRegistrationLayout));
        button(com.solroria.opus1.resources.ResourceIds.StringKeys.Manuals).performClick();
        AndroidHost.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ResourceIds.Ids.instrument_fragment) instanceof InstrumentFragment);
    }

    /** A finger's tap at the view's centre, on the screen, and the double-tap wait after it. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The target is the location in the window plus half the size, as floats. For example, a
        // view at (100, 40) sized 80 by 60 is tapped at (140.0, 70.0).
        AndroidHost.tap(activity.getWindow().getDecorView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // Advancing the main looper past the double-tap timeout, plus 10 ms, lets the tap settle
        // as a single tap, so two calls in a row are not taken as one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
    }

    /** The key bar of the manual. */
    private ArrowKeyBar bar(int manual) {
        // Each bar is expected to contain a KeyPanel; the first one found decides the bar's manual
        // through its config.index.
        return (ArrowKeyBar) find(v -> v instanceof ArrowKeyBar && ((KeyPanel) AndroidHost.find(v, p -> p instanceof KeyPanel)).config.index == manual);
    }

    private ManualView manual(int index) {
        return AndroidHost.manual(activity.getWindow().getDecorView(), index);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void keyBarsMoveTheirKeyboardAndHideTheirManualOnAPhoneHeldSideways() {
        for (View bar : AndroidHost.views(activity.getWindow().getDecorView(), v -> v instanceof ArrowKeyBar)) {
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                View part = ((ViewGroup) bar).getChildAt(i);
                // Each visible child must have width and lie inside the bar, so no arrow is
                // squeezed to nothing or pushed past the bar's edge on this screen; hidden
                // children are not checked.
                if (part.getVisibility() == View.VISIBLE) assertTrue(part.getWidth() > 0 && part.getLeft() >= 0 && part.getRight() <= bar.getWidth());
            }
        }
        // the bar's last two children: key right, octave right
        ArrowKeyBar piano = bar(0);
        // Both positions are read before any tap, so the moves are checked relative to where each
        // keyboard started and the strings keyboard can be shown unmoved.
        int strings = manual(1).keyboard.scrollPosition, start = manual(0).keyboard.scrollPosition;
        tap(piano.getChildAt(piano.getChildCount() - 2));
        assertEquals(start + 1, manual(0).keyboard.scrollPosition);
        tap(piano.getChildAt(piano.getChildCount() - 1));
        // Key right adds 1 and octave right then adds 7 more. For example, a start of 10 becomes
        // 11 and then 18, while manual 1 keeps its position.
        assertEquals(start + 8, manual(0).keyboard.scrollPosition);
        assertEquals(strings, manual(1).keyboard.scrollPosition);
        // the strings are hideable, the piano is not
        tap(AndroidHost.find(bar(1), v -> v instanceof KeyPanel));
        assertFalse(manual(1).isExpanded());
        assertTrue(manual(0).isExpanded());
    }

    /** A mail app is installed. */
    private void installMail() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Send";
        // Registers a resolvable activity for ACTION_SEND with type message/rfc822, so lookups for
        // a mail app find one; without it, the feedback and error report tests have no mail
        // target.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mail);
    }

    @Test
    public void menuItemsStartWhatTheyName() {
        // More apps only once the store is installed
        assertNull(menu().findItem(105));
        installMail();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        // The menu is rebuilt after installing the mail app and the store package, and idle runs
        // the rebuild, so item 105 can now appear.
        activity.invalidateOptionsMenu();
        AndroidHost.idle();

        Intent settings = select(100);
        assertEquals("com.solroria.StartMainPreferences", settings.getAction());
        assertEquals("com.solroria.grandpiano.PreferencesFree", settings.getComponent().getClassName());
        // Each started intent is also built into its activity and set up, so the test proves the
        // intent reaches a working screen, not just the right class name.
        assertNotNull(Robolectric.buildActivity(com.solroria.grandpiano.PreferencesFree.class, settings).setup().get()
                .getSupportFragmentManager().findFragmentById(com.solroria.grandpiano.free.R.id.preferences));
        // The feedback mail is nested as EXTRA_INTENT of the started intent, the shape a chooser
        // intent has, so its subject and text are read from the inner intent.
        Intent feedback = select(101).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Feedback on Grand Piano Free", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("Please describe your feedback here.\n\nDate: "));
        Intent purchases = select(103);
        assertEquals(PianoBillingActivity.class.getName(), purchases.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PianoBillingActivity.class, purchases).setup().get().findViewById(IabResources.IdResources.billing));
        assertEquals("market://details?id=com.solroria.grandpiano.pro", select(104).getDataString());
        assertEquals("market://search?q=pub:\"Example Developer\"", select(105).getDataString());
    }

    @Test
    public void aboutShowsTheFilledPage() {
        // a build that left its number's variable in the version name
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0-$BUILD";
        // About starts no activity; it shows a dialog, and the HTML last loaded into that dialog's
        // web view is checked.
        assertNull(select(106));
        String html = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(com.solroria.res.R.id.htmldialogwebview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3>GRAND PIANO FREE</h3>"));
        // The version name containing $BUILD must appear in the page exactly as set, and no '{'
        // may remain anywhere in it.
        assertTrue(html.contains("Grand Piano Free 1.0-$BUILD<br/>com.solroria.grandpiano.free"));
        assertFalse(html.contains("{"));
        // the theme's primary text colour, in six digits
        assertTrue(html.contains("<body style=\"color:#000000\">"));
    }

    @Test
    public void savedErrorReportIsOfferedByMailOnTheNextDispatch() {
        installMail();
        // Only the saved report exists at this point; pausing the main activity is what starts the
        // mail offer carrying the exception's text.
        ErrorReporter.saveErrorReport(new IllegalStateException("broken"));
        main.pause();
        Intent report = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: broken"));
        main.resume();
        // After resume nothing further is started, so a saved report is offered once and not again
        // on the next resume.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
