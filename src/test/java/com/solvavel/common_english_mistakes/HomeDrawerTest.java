/*
 * Tests the home screen in Robolectric: drawer screen switching and the back key, the other-apps
 * grid fed from global_links data, the contact link, rating, the share sheet and the font-size
 * setting, plus LauncherActivity's rate dialog. Each test starts from a home activity built in
 * @Before with activity checking on. allowView and installSendTarget register made-up handlers
 * through the shadow package manager, so that particular intents resolve. Started intents are read
 * with getNextStartedActivity, and toasts and dialogs through their shadows.
 */
package com.solvavel.common_english_mistakes;

import static com.solvavel.common_english_mistakes.GrammarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        // Starting an activity that no installed app handles fails, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Runs tasks posted during set-up before a test reads the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerRowsChangeScreenAndBackReturnsHome() {
        // Drawer row 3 swaps the content for the contact screen inside this same activity.
        tapDrawerRow(3);
        assertEquals("Contact Us", text(home, R.id.toolbar_title));
        assertTrue(home.findViewById(R.id.email).isShown());
        // The first back returns to the home content without finishing; only a back on the home
        // content finishes the activity.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Home", text(home, R.id.toolbar_title));
        assertTrue(home.findViewById(R.id.common_mistakes).isShown());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void otherAppsListsAppsNotInstalledAndOpensTheirLink() {
        // Keys 0 to 2 become three entries; the entry whose package is installed is left out of
        // the grid.
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("0", app("Grammar Quiz", "https://play.google.com/store/apps/details?id=com.example.quiz"));
        links.put("1", app("Installed App", "https://play.google.com/store/apps/details?id=com.example.installed"));
        links.put("2", app("Word Book", "https://play.google.com/store/apps/details?id=com.example.words"));
        FirebaseDatabase.getInstance().getReference().child("global_links").setValue(links);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(home.getPackageManager()).installPackage(installed);
        // An https viewer must exist, or the checked start of the chosen link fails.
        allowView("https");

        tapDrawerRow(1);
        assertEquals("Other Apps", text(home, R.id.toolbar_title));
        GridView grid = home.findViewById(R.id.grid_view);
        // Two tiles remain, and tile 1 is the third entry because the installed second one is
        // dropped.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Word Book", ((TextView) grid.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        // The tile's link has a referrer parameter appended; %3D is the percent-encoded equals
        // sign.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.words&referrer=utm_source%3Denglish_mistakes"), open.getData());
    }

    @Test
    public void otherAppsTilesOpenTheirOwnLinksAfterAnOfferedAppIsInstalled() {
        Map<String, Object> links = new LinkedHashMap<>();
        String[] names = {"Idiom Box", "Tense Trainer", "Spell Bee"};
        for (int i = 0; i < names.length; i++) {
            links.put("" + i, app(names[i], "https://play.google.com/store/apps/details?id=com.example.app" + i));
        }
        FirebaseDatabase.getInstance().getReference().child("global_links").setValue(links);
        allowView("https");
        // This first visit shows all three entries, since none is installed yet.
        tapDrawerRow(1);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.app0";
        // The first app is installed after that visit, so the second visit must drop it.
        shadowOf(home.getPackageManager()).installPackage(installed);

        tapDrawerRow(1);
        GridView grid = home.findViewById(R.id.grid_view);
        // Tiles follow the filtered list: tile i shows and opens entry i + 1, not the entry at its
        // own key.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i + 1], ((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString());
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app" + (i + 1) + "&referrer=utm_source%3Denglish_mistakes"),
                    shadowOf(home).getNextStartedActivity().getData());
        }
        // A link added later reaches the grid on screen; the replaced screen no longer listens.
        FirebaseDatabase.getInstance().getReference().child("global_links/3")
                .setValue(app("Verb Drill", "https://play.google.com/store/apps/details?id=com.example.app3"));
        // Idling delivers the change to the grid's listener.
        ShadowLooper.idleMainLooper();
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void contactAddressOpensAnEmailChooser() {
        tapDrawerRow(3);
        TextView email = home.findViewById(R.id.email);
        // The first 28 characters of the text carry exactly one clickable span, the address.
        ClickableSpan[] links = ((Spanned) email.getText()).getSpans(0, 28, ClickableSpan.class);
        assertEquals(1, links.length);
        // Checking is turned off so the chooser can start without a registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        links[0].onClick(email);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose recipient list begins with the support address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@contact-mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateUsOpensTheStoreOrSaysItCannot() {
        // With no market handler the rate row shows a toast; once one is registered, it opens this
        // package's store page.
        tapDrawerRow(2);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
        allowView("market");
        tapDrawerRow(2);
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void rateDialogOnReturnToLauncherSavesDoneOrFinishes() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Pausing, stopping and restarting the launcher counts as a return to it, which shows the
        // rate dialog.
        launcher.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Answering no finishes the launcher.
        rate.findViewById(R.id.no_btn).performClick();
        assertTrue(launcher.get().isFinishing());

        // A fresh launcher shows the dialog again, since no answer was stored.
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        launcher.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        // Yes stores Rate = done, which is read here after connectDB.
        SharedPreferenceManager prefs = new SharedPreferenceManager(home);
        prefs.connectDB();
        assertEquals("done", prefs.getString("Rate"));
        assertFalse(launcher.get().isFinishing());
        // With Rate stored, the next return finishes the launcher.
        launcher.pause().stop().restart().start().resume();
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void shareTargetsSendTheLinkOrSayTheAppIsMissing() {
        // Row 4 opens a sheet of five share targets; with none installed, each shows a toast
        // naming the missing app.
        tapDrawerRow(4);
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] targets = {R.id.whatsapp, R.id.hike, R.id.xender, R.id.messenger, R.id.shareit};
        String[] names = {"WhatsApp", "Hike", "Xender", "Messenger", "ShareIt"};
        for (int i = 0; i < targets.length; i++) {
            sheet.findViewById(targets[i]).performClick();
            assertEquals(names[i] + " not Installed", ShadowToast.getTextOfLatestToast());
        }
        // A plain-text send handler in the first target's package lets its button start a send to
        // that package, with text ending in this app's store link and the target's own referrer.
        installSendTarget("com.whatsapp", "text/plain");
        sheet.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName() + "&referrer=utm_source%3Dshrwts"));
        // The third target accepts any type and is sent the app's own package file as a stream.
        installSendTarget("cn.xender", "*/*");
        sheet.findViewById(R.id.xender).performClick();
        Uri file = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // sourceDir is the path of the installed package file.
        assertEquals(home.getApplicationInfo().sourceDir, file.getPath());
    }

    @Test
    public void fontSizeIsSavedAndShownOnTheRelaunchedScreens() {
        // The toolbar title's size under the default font is the baseline.
        float small = ((TextView) home.findViewById(R.id.toolbar_title)).getTextSize();
        shadowOf(home).clickMenuItem(R.id.font_size);
        ShadowLooper.idleMainLooper();
        Dialog fonts = ShadowDialog.getLatestDialog();
        // The dialog opens on the small choice, and ticking large saves the choice at once.
        assertTrue(((RadioButton) fonts.findViewById(R.id.font_small)).isChecked());
        ((RadioButton) fonts.findViewById(R.id.font_large)).setChecked(true);

        // Large is stored as font3 under AppliedTheme.
        assertEquals("font3", AnalyticsClass.preferenceGetString("AppliedTheme", ""));

        // The relaunch goes through TaskStackBuilder, which the Robolectric host does not carry
        // out: the screen is created here as it relaunches.
        HomeActivity large = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rebuilt screen applies the stored choice: a larger title, and the large button
        // checked in the dialog.
        assertTrue(((TextView) large.findViewById(R.id.toolbar_title)).getTextSize() > small);
        shadowOf(large).clickMenuItem(R.id.font_size);
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.font_large)).isChecked());
    }

    /**
     * Clicks the drawer row's child view itself rather than an item click on the list, then idles
     * for the switch.
     */
    private void tapDrawerRow(int row) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds one global_links entry with name, link and an image address made from the name with
     * spaces turned into underscores (Word Book gives Word_Book).
     */
    private static Map<String, Object> app(String name, String link) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("name", name);
        app.put("link", link);
        app.put("img", "https://images.example/" + name.replace(' ', '_') + ".png");
        return app;
    }

    /** Installs an app that views links of this scheme. */
    private void allowView(String scheme) {
        // Registers a made-up viewer activity, then a VIEW filter for the scheme; the DEFAULT
        // category is needed for implicit starts to match it.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    private void installSendTarget(String packageName, String type) {
        // Adds an activity named after the package with a SEND filter for the MIME type, so a send
        // aimed at that package resolves; a malformed type fails the test.
        ComponentName sender = new ComponentName(packageName, packageName + ".Share");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(sender);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(sender, filter);
    }
}
