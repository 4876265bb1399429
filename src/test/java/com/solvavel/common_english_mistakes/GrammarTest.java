/*
 * Walks the grammar menus in Robolectric: tense pages and their tabs, tense favourites and their
 * pager, the verb, voice and speech topics, and the email sections. Each screen a tap opens is
 * built from the menu's next started intent by started, which the other test classes also use
 * together with text and open. A @Before method clears the DatabaseAccess singleton by reflection,
 * so it can take the new test's Context. Menu rows are found by building each adapter view and
 * matching its label, so the tests do not depend on which rows are laid out.
 */
package com.solvavel.common_english_mistakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    /** DatabaseAccess keeps the first Context it is given; each test has a new application. */
    @Before
    public void forgetDatabaseAccess() throws Exception {
        // The field is static, so set takes null as its object argument as well as null for the
        // new value.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void tenseTabsShowExampleAndForms() {
        TenseActivity tenses = (TenseActivity) tapRow(Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get(), "Tense");
        // In each row, [0] builds the intro's opening (Present gives "The present tense"), [1] is
        // the page title, [2] is the singular text on tab 1 and [3] is the plural text on tab 4.
        String[][] expected = {
                {"Present", "Present Tense", "He writes a letter.", "They have been writing letters since noon."},
                {"Past", "Past Tense", "She cooked dinner.", "We had been cooking for an hour."},
                {"Future", "Future Tense", "It will rain tomorrow.", "We will have been working here for a year in May."}};
        // The tiles are in the same order as the rows of expected.
        int[] tiles = {R.id.present_frm, R.id.past_frm, R.id.future_frm};
        for (int i = 0; i < tiles.length; i++) {
            TenseTypeActivity type = (TenseTypeActivity) open(tenses, tiles[i]);
            assertEquals(expected[i][1], text(type, R.id.txt_title));
            assertTrue(text(type, R.id.intro).startsWith("The " + expected[i][0].toLowerCase() + " tense"));
            selectTab(type, 1);
            assertEquals(expected[i][2], text(type, R.id.txt_singular));
            selectTab(type, 4);
            assertEquals(expected[i][3], text(type, R.id.txt_plural));
        }
    }

    @Test
    public void tenseFavouritesAreCountedAndPaged() {
        // The controller is kept so that pause and resume make the tense menu count the favourites
        // again after they change on another screen.
        ActivityController<TenseActivity> controller = Robolectric.buildActivity(TenseActivity.class).setup();
        TenseActivity tenses = controller.get();
        assertEquals("0", text(tenses, R.id.fav_count));
        TenseTypeActivity present = (TenseTypeActivity) open(tenses, R.id.present_frm);
        // Ticking the box on tabs 1 and 3 stores two favourites; back on tab 1, the box shows the
        // stored state.
        selectTab(present, 1);
        ((CheckBox) present.findViewById(R.id.checkBox)).setChecked(true);
        selectTab(present, 3);
        ((CheckBox) present.findViewById(R.id.checkBox)).setChecked(true);
        selectTab(present, 1);
        assertTrue(((CheckBox) present.findViewById(R.id.checkBox)).isChecked());
        controller.pause().resume();
        // The count appears as 2 only after the menu is paused and resumed.
        assertEquals("2", text(tenses, R.id.fav_count));

        // The favourites pager holds the tab 1 example on page 0 and the other favourite on page
        // 1.
        TenseFavPagerActivity favourites = (TenseFavPagerActivity) open(tenses, R.id.favourite);
        ViewPager pager = favourites.findViewById(R.id.tense_viewPager);
        assertEquals("1/2", text(favourites, R.id.page_cnt));
        assertEquals("He writes a letter.", CommonMistakesTest.pageText(pager, 0, R.id.txt_singular));
        // The right arrow moves one page and is hidden on the last page; the left arrow moves
        // back, and the counter shows index + 1 over the total.
        favourites.findViewById(R.id.btn_right).performClick();
        CommonMistakesTest.drawFrame(favourites);
        assertEquals("2/2", text(favourites, R.id.page_cnt));
        assertEquals("He has written a letter.", CommonMistakesTest.pageText(pager, 1, R.id.txt_singular));
        assertFalse(favourites.findViewById(R.id.btn_right).isShown());
        favourites.findViewById(R.id.btn_left).performClick();
        CommonMistakesTest.drawFrame(favourites);
        assertEquals("1/2", text(favourites, R.id.page_cnt));

        ((CheckBox) present.findViewById(R.id.checkBox)).setChecked(false);
        controller.pause().resume();
        assertEquals("1", text(tenses, R.id.fav_count));
    }

    @Test
    public void verbTopicsOpenTheirText() {
        // Some topics open further lists; each list's rows are first checked to start a screen,
        // then two of them are opened and their text is read.
        Activity verbs = tapRow(Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get(), "Verbs");
        assertEveryRowOpensAScreen(verbs);
        assertTrue(text(tapRow(verbs, "Modal Auxiliaries"), R.id.txt_data).startsWith("Modal auxiliaries help"));
        assertTrue(text(tapRow(verbs, "Defective Verbs"), R.id.txt_data).startsWith("Defective verbs lack"));
        // Non finite verbs is reached from a new grammar menu activity.
        Activity nonFinite = tapRow(Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get(), "Non finite verbs");
        assertEquals("Non finite verbs", text(nonFinite, R.id.toolbar_title));
        assertEveryRowOpensAScreen(nonFinite);
        assertTrue(text(tapRow(nonFinite, "Participle"), R.id.txt_data).startsWith("A participle is"));
        assertTrue(text(tapRow(nonFinite, "Gerund"), R.id.txt_data).startsWith("A gerund is"));
        // Two single-text topics are opened straight from the grammar menu, and each tap's intent
        // is read before the next tap.
        Activity grammar = Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get();
        assertTrue(text(tapRow(grammar, "Sequence of tense"), R.id.txt_data).startsWith("Sequence of tense:"));
        assertTrue(text(tapRow(grammar, "Question Tag"), R.id.txt_data).contains("aren't you?"));
    }

    @Test
    public void voiceShowsActiveAndPassive() {
        Activity voice = tapRow(Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get(), "Voice");
        // Eight tense rows of the voice screen, each opening a screen titled with that row's own
        // text.
        int[] rows = {R.id.txt_simple_present, R.id.txt_present_cont, R.id.txt_present_perfect, R.id.txt_simple_past,
                R.id.txt_past_cont, R.id.txt_past_perfect, R.id.txt_simple_future, R.id.txt_future_perfect};
        for (int row : rows) {
            Activity data = open(voice, row);
            assertEquals(text(voice, row), text(data, R.id.toolbar_title));
            assertTrue(text(data, R.id.txt_active).startsWith("She "));
            assertTrue(text(data, R.id.txt_passive).startsWith("A letter "));
        }
        // The past perfect row's passive sentence is checked whole, as one example.
        assertEquals("A letter had been written by her.", text(open(voice, R.id.txt_past_perfect), R.id.txt_passive));
    }

    @Test
    public void speechListsDirectBesideIndirect() {
        Activity speech = tapRow(Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get(), "Direct and Indirect speech");
        assertEveryRowOpensAScreen(speech);
        // Each kind of speech opens a list with at least one sentence pair.
        for (String kind : new String[]{"Statements", "Interrogative Sentences", "Imperative Sentences", "Exclamatory Sentences"}) {
            Activity data = tapRow(speech, kind);
            assertEquals(kind, text(data, R.id.toolbar_title));
            ListView list = data.findViewById(R.id.list_sentence);
            assertTrue(list.getAdapter().getCount() > 0);
        }
        ListView questions = tapRow(speech, "Interrogative Sentences").findViewById(R.id.list_sentence);
        // Row 0 is built directly from the adapter and shows the direct form beside the indirect
        // one.
        android.view.View row = questions.getAdapter().getView(0, null, questions);
        assertEquals("He asked me, \"Where do you live?\"", ((TextView) row.findViewById(R.id.txt_direct_speech)).getText().toString());
        assertEquals("He asked me where I lived.", ((TextView) row.findViewById(R.id.txt_indirect_speech)).getText().toString());
    }

    @Test
    public void emailSectionsOpenTheirText() {
        EmailActivity email = Robolectric.buildActivity(EmailActivity.class).setup().get();
        // Header and body are the first two taps on this screen, and each opens a text screen
        // straight away.
        assertTrue(text(open(email, R.id.header), R.id.txt_data).startsWith("Subject line"));
        assertTrue(text(open(email, R.id.body), R.id.txt_data).startsWith("Keep it short."));
        // The third tap finds no interstitial loaded, so it opens its screen at once too.
        assertTrue(text(open(email, R.id.tips), R.id.txt_data).startsWith("Read the email again"));
    }

    @Test
    public void everyThirdMenuTapStillOpensItsScreen() {
        // Three taps in a row on the same menu row each start VoiceActivity, so the third tap
        // opens its screen as the first two did.
        EnglishGrammerActivity grammar = Robolectric.buildActivity(EnglishGrammerActivity.class).setup().get();
        for (int tap = 1; tap <= 3; tap++) {
            assertEquals(VoiceActivity.class, tapRow(grammar, "Voice").getClass());
        }
    }

    /**
     * Builds each row through the adapter instead of reading laid-out children, so rows off screen
     * are found too; only TextView rows are matched by label, and a missing label fails.
     */
    private static Activity tapRow(Activity menu, String label) {
        ListView list = menu.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView && label.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
                return started(menu);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Row 1 must not be a TextView, so the list holds at least one row that is not a topic; every
     * TextView row must start an activity, and a failure names its label; reading each intent
     * right after its click keeps one intent per row.
     */
    private static void assertEveryRowOpensAScreen(Activity menu) {
        ListView list = menu.findViewById(R.id.list);
        assertFalse(list.getAdapter().getView(1, null, list) instanceof TextView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            list.performItemClick(row, i, i);
            if (row instanceof TextView) {
                assertNotNull(((TextView) row).getText().toString(), shadowOf(menu).getNextStartedActivity());
            }
        }
    }

    /**
     * Clicks the view with this id and builds the screen it starts.
     */
    static Activity open(Activity menu, int id) {
        menu.findViewById(id).performClick();
        return started(menu);
    }

    /**
     * Reads the next intent the activity started, loads the class it names and builds that
     * activity with the intent through the full setup lifecycle; idling runs tasks the new screen
     * posted, and an unknown class name fails the test.
     */
    static Activity started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Selects a tab and idles, so that tab's page is shown before its views are read.
     */
    private static void selectTab(TenseTypeActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(position).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of the view with this id, which must be a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
