/*
 * Robolectric tests drive the app from MainActivity: each test starts it with AsyncTask background
 * work run inline, then clicks controls, advances the main looper and checks views, the database,
 * toasts and dialogs. Category screens are reached by clicking a MainActivity button by its label
 * and building ShowDataActivity from the intent that click started, so the tests depend on those
 * labels. The helpers page and pageText find the page a ViewPager shows by comparing child left
 * edges with its scroll offset, and drawFrame lets a scroll settle before the window is drawn.
 */
package com.solvavel.common_english_mistakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.common.util.concurrent.MoreExecutors;
import com.solvavel.common_english_mistakes.dialogs.CustomDialogRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CommonMistakesTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMainActivity() {
        // A direct executor runs each AsyncTask's background work on the calling thread at once,
        // so setup leaves no load pending.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Drains what the finished tasks posted to the main looper, so their results reach the
        // views before any test reads them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchFillsTablesAndRefreshShowsAPair() {
        Set<String> pairs = new HashSet<>();
        // Opens the app's database file directly to read the six category tables the first launch
        // must fill.
        SQLiteDatabase db = main.openOrCreateDatabase("EnglishDB", 0, null);
        for (String table : new String[]{"general", "meetings", "interview", "vowels", "articles", "writing"}) {
            Cursor c = db.rawQuery("SELECT * FROM " + table, null);
            assertTrue(table, c.getCount() > 0);
            while (c.moveToNext()) {
                // Columns 0 and 1 are joined as wrong|right, so a pair is matched as a whole.
                pairs.add(c.getString(0) + "|" + c.getString(1));
            }
            c.close();
        }
        TextView wrong = main.findViewById(R.id.wrong_text);
        TextView right = main.findViewById(R.id.right_text);
        // The pair on screen must be one stored pair, so a wrong and a right sentence taken from
        // different rows fail.
        assertTrue(pairs.contains(wrong.getText() + "|" + right.getText()));
        // No favourites are saved yet, so the counter reads 0.
        assertEquals("0", ((TextView) main.findViewById(R.id.fav_count)).getText().toString());

        // Blanked first so the check after the refresh fails if the refresh never writes a pair.
        wrong.setText("");
        main.findViewById(R.id.refresh_btn).performClick();
        // Advances the paused main looper's clock by 700 ms so delayed work posted by the refresh
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(pairs.contains(wrong.getText() + "|" + right.getText()));

        View panel = main.findViewById(R.id.relative_random);
        // The first tap must show the panel at once, while the hide after the second tap is
        // checked only after a second of looper time, which allows for a delayed hide.
        main.findViewById(R.id.add_random).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.findViewById(R.id.add_random).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void rotatingWhileTheFirstLoadRunsStillShowsAPair() {
        List<Runnable> pending = new ArrayList<>();
        // Background work is queued rather than run, so the first load is still pending when the
        // activity is recreated.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        ActivityController<MainActivity> rotating = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        rotating.recreate();
        // The loading dialog of the destroyed instance must be closed by the recreate.
        assertFalse(loading.isShowing());
        // The queued loads run only after recreation, and the new instance must still end up
        // showing a pair.
        pending.forEach(Runnable::run);
        ShadowLooper.idleMainLooper();
        assertFalse(((TextView) rotating.get().findViewById(R.id.wrong_text)).getText().toString().isEmpty());
    }

    @Test
    public void aFillThatFailsPartWayIsRetriedOnTheNextLaunch() {
        // Clearing these preferences and deleting the database returns the app to its first-launch
        // state.
        main.getSharedPreferences("dbPref", 0).edit().clear().commit();
        main.deleteDatabase("EnglishDB");
        // Every database open through this context throws, so preparedDb fails on its first
        // attempt to reach storage.
        Context noStorage = new ContextWrapper(main) {
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                throw new SQLiteCantOpenDatabaseException("disk I/O error");
            }
        };
        // The failed fill must surface as an exception, and the next launch, with working storage,
        // must still fill the tables and show a pair.
        assertThrows(SQLiteCantOpenDatabaseException.class, () -> MainActivity.preparedDb(noStorage));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(((TextView) next.findViewById(R.id.wrong_text)).getText().toString().isEmpty());
    }

    @Test
    public void categoryPagesMoveWithButtonsAndSwipes() {
        // The button labelled Meeting opens the category whose title reads Meetings.
        ShowDataActivity show = openCategory("Meeting");
        assertEquals("Meetings", ((TextView) show.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = show.findViewById(R.id.viewPager);
        TextView counter = show.findViewById(R.id.page_cnt);
        // The counter reads the one-based current page over the adapter's page count.
        int total = pager.getAdapter().getCount();
        assertEquals("1/" + total, counter.getText().toString());
        // Stored sentences end with a newline, so the expected texts include it.
        assertEquals("Let us discuss this matter.\n", pageText(pager, 0, R.id.right_text));

        // Each arrow tap is followed by drawFrame so the scroll settles before the next tap; two
        // taps move from page 0 to page 2.
        show.findViewById(R.id.btn_right).performClick();
        drawFrame(show);
        show.findViewById(R.id.btn_right).performClick();
        drawFrame(show);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/" + total, counter.getText().toString());
        assertEquals("We must conform to the rules.\n", pageText(pager, 2, R.id.right_text));

        // Changing the page without the arrows, as a swipe does, must still move the counter, and
        // the left arrow then steps from page 3 back to page 2.
        pager.setCurrentItem(3);
        drawFrame(show);
        assertEquals("4/" + total, counter.getText().toString());
        show.findViewById(R.id.btn_left).performClick();
        drawFrame(show);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/" + total, counter.getText().toString());
    }

    @Test
    public void favouriteIsSavedCountedListedAndRemoved() {
        ShowDataActivity show = openCategory("General");
        ViewPager pager = show.findViewById(R.id.viewPager);
        String wrong = pageText(pager, 0, R.id.wrong_text);
        // Two different pages, 0 and then 2, are saved, so both the count and the favourites list
        // must reach 2.
        page(pager, 0).findViewById(R.id.btn_favourite).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(2);
        drawFrame(show);
        page(pager, 2).findViewById(R.id.btn_favourite).performClick();

        // The count is checked after MainActivity pauses and resumes, so it is expected to refresh
        // on resume.
        controller.pause().resume();
        assertEquals("2", ((TextView) main.findViewById(R.id.fav_count)).getText().toString());

        ShowDataActivity favourites = openCategory("Favourites");
        assertEquals("Favourite", ((TextView) favourites.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager favPager = favourites.findViewById(R.id.viewPager);
        // Both saved pairs appear, the first at page 0 with its category shown as the table name
        // general.
        assertEquals(2, favPager.getAdapter().getCount());
        assertEquals(wrong, pageText(favPager, 0, R.id.wrong_text));
        assertEquals("general", pageText(favPager, 0, R.id.txt_category));
        // A swipe moves the counter, and the arrows then step from the page on screen.
        TextView counter = favourites.findViewById(R.id.page_cnt);
        favPager.setCurrentItem(1);
        drawFrame(favourites);
        assertEquals("2/2", counter.getText().toString());
        // On the last page the right arrow is not shown.
        assertFalse(favourites.findViewById(R.id.btn_right).isShown());
        favourites.findViewById(R.id.btn_left).performClick();
        drawFrame(favourites);
        assertEquals("1/2", counter.getText().toString());
        // Removing the pair on page 0 shrinks the adapter at once, without leaving the screen.
        page(favPager, 0).findViewById(R.id.btn_remove).performClick();
        assertEquals(1, favPager.getAdapter().getCount());

        // After the removal the resumed home screen counts one favourite.
        controller.pause().resume();
        assertEquals("1", ((TextView) main.findViewById(R.id.fav_count)).getText().toString());
    }

    @Test
    public void recordStopPlayDeleteAndHearTheSentence() throws Exception {
        ShowDataActivity show = openCategory("Writing");
        ViewPager pager = show.findViewById(R.id.viewPager);
        String right = pageText(pager, 0, R.id.right_text);
        page(pager, 0).findViewById(R.id.btn_record).performClick();
        CustomDialogRecord dialog = (CustomDialogRecord) ShadowDialog.getLatestDialog();
        assertEquals(right, ((TextView) dialog.findViewById(R.id.data)).getText().toString());
        View record = dialog.findViewById(R.id.btnRecord), stop = dialog.findViewById(R.id.btnStop),
                play = dialog.findViewById(R.id.btnPlay), delete = dialog.findViewById(R.id.btnDelete);
        // Before any recording there is nothing to play.
        assertFalse(play.isEnabled());

        // With no storage mounted nothing can be recorded, so the buttons stay as they were.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        record.performClick();
        assertTrue(record.isEnabled());
        assertFalse(stop.isEnabled());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        record.performClick();
        // The recording path comes from the category and the pair's id: writing with id 0 gives
        // audio1/writing0.wav.
        File file = new File(Environment.getExternalStorageDirectory(), "audio1/writing0.wav");
        assertTrue(stop.isEnabled());
        assertFalse(record.isEnabled());
        stop.performClick();
        assertEquals("Recording Stop..", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isEnabled());
        assertTrue(delete.isEnabled());

        // The host's recorder wrote the file, and its player knows it.
        assertTrue(file.createNewFile());
        // Robolectric's player needs media info for a data source before it can prepare it, so a
        // one-second clip with no preparation delay is registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        play.performClick();
        assertEquals("Play", ShadowToast.getTextOfLatestToast());

        delete.performClick();
        // Delete asks for confirmation first; only the positive button removes the file and
        // disables play.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
        assertFalse(play.isEnabled());

        dialog.findViewById(R.id.btnHear).performClick();
        // Hear must speak the right sentence through TextToSpeech.
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(right, tts.getLastSpokenText());

        // Closing the dialog while recording lets the microphone and the player go.
        record.performClick();
        // The dialog's private recorder and player are read by field name, so renaming those
        // fields breaks this test.
        MediaRecorder recorder = ReflectionHelpers.getField(dialog, "mMediaRecorder");
        MediaPlayer player = ReflectionHelpers.getField(dialog, "mp");
        dialog.dismiss();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(recorder)).getState());
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(player)).getState());
    }

    /** The host draws a frame once the page scroll has had time to end. */
    static void drawFrame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bitmap only gives the draw a canvas of a fixed size; its pixels are never read.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    private ShowDataActivity openCategory(String button) {
        // Searches the whole content view for the first Button with exactly this label; if none
        // matches, the click fails with a NullPointerException.
        findButton(main.findViewById(android.R.id.content), button).performClick();
        // The click only records the intent it started, so the new screen is built and set up by
        // hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ShowDataActivity show = Robolectric.buildActivity(ShowDataActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return show;
    }

    /**
     * Depth-first in child order, returning the first match or null.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page the pager shows for an item: the pager holds the pages around the current one. */
    static View page(ViewPager pager, int item) {
        // Selecting the item first puts its page at the pager's scroll offset; the neighbouring
        // pages are children too, so the shown page is the one whose left edge equals getScrollX.
        pager.setCurrentItem(item);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown for item " + item);
    }

    public static String pageText(ViewPager pager, int item, int id) {
        TextView text = page(pager, item).findViewById(id);
        // Fails as an assertion, not a NullPointerException, when the page has no view with that
        // id.
        assertNotNull(text);
        return text.getText().toString();
    }
}
