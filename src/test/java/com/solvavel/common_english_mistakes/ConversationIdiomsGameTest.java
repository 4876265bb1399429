/*
 * Drives the conversation, idioms and spelling-game screens in Robolectric by building each
 * activity, tapping its rows, grid cells, slots and hint buttons, and checking the text shown and
 * the preferences stored. Each test begins by clearing the DatabaseAccess singleton and by giving
 * the shadow media player a length for any sound. The screen a tap opens is the next intent the
 * menu started, and it is built through GrammarTest.started. The spelling helpers find grid cells
 * by the letter they show, so words are typed by their letters and not by cell positions. Coins
 * are read both from the on-screen counter and from SharedPreferenceManager.
 */
package com.solvavel.common_english_mistakes;

import static com.solvavel.common_english_mistakes.GrammarTest.started;
import static com.solvavel.common_english_mistakes.GrammarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.common_english_mistakes.adapter.IdiomsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConversationIdiomsGameTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static DatabaseAccess instance through GrammarTest's helper, since this class
        // does not extend GrammarTest and that @Before method does not run here.
        new GrammarTest().forgetDatabaseAccess();
        // The host's player plays the button sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void conversationCategoryShowsItsLines() {
        Activity menu = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // Nine categories: row 2 is the bank conversation and row 8, the last, is the weather one.
        assertEquals(9, list.getAdapter().getCount());
        Activity bank = tap(menu, list, 2);
        assertEquals("Bank Converstion", text(bank, R.id.toolbar_title));
        ListView lines = bank.findViewById(R.id.list);
        // The bank screen lists two lines, and each adapter item is a plain string that begins
        // with its speaker.
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("A: I would like to open a savings account.", lines.getAdapter().getItem(0));
        // The menu still works after the first tap: row 8 starts a second intent, which started
        // reads as the next one.
        assertEquals("Weather Conversation", text(tap(menu, list, 8), R.id.toolbar_title));
    }

    @Test
    public void idiomsAndPhrasesListTheirMeanings() {
        Activity menu = Robolectric.buildActivity(IdiomsMainActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // Row 0 opens the idioms list and row 2 the phrases list; the idioms adapter yields
        // IdiomsAdapter items whose idiom field holds the phrase.
        Activity idioms = tap(menu, list, 0);
        assertEquals("Idioms", text(idioms, R.id.toolbar_title));
        IdiomsAdapter adapter = (IdiomsAdapter) ((ListView) idioms.findViewById(R.id.list)).getAdapter();
        assertEquals("Break the ice", adapter.getItem(0).idiom);
        Activity phrases = tap(menu, list, 2);
        assertEquals("Phrases", text(phrases, R.id.toolbar_title));
        // getChildAt reads a laid-out row, so row 2 must be on screen; its two text views show the
        // phrase and its meaning.
        View row = ((ListView) phrases.findViewById(R.id.list)).getChildAt(2);
        assertEquals("Over the moon", ((TextView) row.findViewById(R.id.txt_idiom)).getText().toString());
        assertEquals("Very happy", ((TextView) row.findViewById(R.id.txt_meaning)).getText().toString());
    }

    @Test
    public void spellingRightWordsEarnCoinsAndFinishTheLevel() {
        // The controller is kept so that the menu activity can be passed to started after the
        // level row is clicked.
        ActivityController<GameMainActivity> menu = Robolectric.buildActivity(GameMainActivity.class).setup();
        ListView levels = menu.get().findViewById(R.id.quiz_list);
        // Fourteen level rows; level 0 opens on PENCIL with the counter at 100.
        assertEquals(14, levels.getAdapter().getCount());
        levels.getChildAt(0).performClick();
        SpellingGame game = (SpellingGame) started(menu.get());
        assertEquals("100", text(game, R.id.free_coinsM));

        // The speaker button reads the current word aloud, and the shadow of the last TextToSpeech
        // instance records what it said.
        game.findViewById(R.id.text_to_speech).performClick();
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("PENCIL", tts.getLastSpokenText());

        // A right word adds 10 coins (100 to 110) and, after a pause, moves on to TEACHER; a frame
        // is drawn and one second of looper time passes before both show.
        spell(game, "PENCIL");
        CommonMistakesTest.drawFrame(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("110", text(game, R.id.free_coinsM));
        assertEquals("TEACHER", tts.getLastSpokenText());
        spell(game, "TEACHER");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The third right word ends level 0: the game finishes, the level is stored as completed,
        // and the stored coins are 100 + 3 × 10 = 130.
        spell(game, "LIBRARY");
        assertTrue(game.isFinishing());
        SharedPreferenceManager prefs = new SharedPreferenceManager(game);
        assertEquals(1, prefs.getInt("quiz_completed"));
        assertEquals(130, prefs.getInt("coins"));

        // The completed level is played again: the right word earns nothing more.
        SpellingGame again = Robolectric.buildActivity(SpellingGame.class, game.getIntent()).setup().get();
        // Runs the tasks the relaunched game posted on the main looper before its grid is tapped.
        ShadowLooper.idleMainLooper();
        spell(again, "PENCIL");
        assertEquals(130, prefs.getInt("coins"));
    }

    @Test
    public void wrongAnswerTurnsRedAndASlotGivesItsLetterBack() {
        // NIAR is typed from letters the grid offers but is not level 4's answer, so the filled
        // slots are marked red.
        SpellingGame game = startLevel(4);
        GridView grid = game.findViewById(R.id.grid);
        spell(game, "NIAR");
        ViewGroup slots = game.findViewById(R.id.Layout1);
        TextView first = (TextView) slots.getChildAt(0);
        assertEquals(Color.RED, first.getCurrentTextColor());
        String letter = first.getText().toString();
        // Tapping a filled slot empties it to a single space and shows its letter again among the
        // visible grid cells.
        first.performClick();
        assertEquals(" ", first.getText().toString());
        assertEquals("N", letter);
        assertTrue(visibleLetters(grid).contains(letter));
    }

    @Test
    public void hintsCostCoinsAndAreRefusedWithoutThem() {
        SpellingGame game = startLevel(1);
        ViewGroup slots = game.findViewById(R.id.Layout1);
        // One reveal brings the counter to 80 and fills exactly one slot.
        useHint(game, R.id.reveal_correct, "Reveal a letter");
        assertEquals("80", text(game, R.id.free_coinsM));
        assertEquals(1, filledSlots(slots));

        GridView grid = game.findViewById(R.id.grid);
        // Any visible grid letter that is not in BREAD will do; tapping it fills a second slot.
        String wrong = wrongLetter(grid, "BREAD");
        tapLetter(game, wrong);
        assertEquals(2, filledSlots(slots));
        // Removing the wrong letter costs another 20 (80 to 60), empties its slot and returns the
        // letter to the grid.
        useHint(game, R.id.remove_wrong, "Remove a wrong letter");
        assertEquals("60", text(game, R.id.free_coinsM));
        assertEquals(1, filledSlots(slots));
        assertTrue(visibleLetters(grid).contains(wrong));

        // Completing the word costs more than the 60 left, so the dialog refuses and neither the
        // counter nor the stored coins change.
        useHint(game, R.id.complete, "Not enough coins");
        assertEquals("60", text(game, R.id.free_coinsM));
        assertEquals(60, new SharedPreferenceManager(game).getInt("coins"));

        // Three more reveals spend 60 - 3 × 20 = 0; a fourth at zero is refused and the counter
        // stays at 0.
        for (int i = 0; i < 3; i++) {
            useHint(game, R.id.reveal_correct, "Reveal a letter");
        }
        useHint(game, R.id.reveal_correct, "Not enough coins");
        assertEquals("0", text(game, R.id.free_coinsM));
    }

    @Test
    public void hintBoughtWithCoinsWonInThisRound() {
        // The preferences are set on the application before the level starts, so the game reads
        // them when it opens.
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.setBoolean("give", true);
        prefs.setInt("coins", 10);
        // With give set, the game starts from the 10 stored coins; the right word COFFEE adds 10,
        // making 20, which is exactly one reveal's price.
        SpellingGame game = startLevel(2);
        spell(game, "COFFEE");
        CommonMistakesTest.drawFrame(game);
        assertEquals("20", text(game, R.id.free_coinsM));
        useHint(game, R.id.reveal_correct, "Reveal a letter");
        assertEquals("0", text(game, R.id.free_coinsM));
        // The reveal spends the 10 earned this round as well as the 10 stored, leaving 0 both on
        // screen and in preferences.
        assertEquals(0, prefs.getInt("coins"));
        assertEquals(1, filledSlots(game.findViewById(R.id.Layout1)));
    }

    @Test
    public void revealOnAWordWithASpace() {
        // Storing 2 under quiz_7 makes level 7 open on its word that contains a space.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).setInt("quiz_7", 2);
        SpellingGame game = startLevel(7);
        // ROOMKE fills six letter slots, and with the space slot that leaves index 7 as the only
        // empty one, so the reveal puts Y there and the finished word ends the level.
        spell(game, "ROOMKE");
        useHint(game, R.id.reveal_correct, "Reveal a letter");
        ViewGroup slots = game.findViewById(R.id.Layout1);
        assertEquals("Y", ((TextView) slots.getChildAt(7)).getText().toString());
        assertTrue(game.isFinishing());
    }

    @Test
    public void hintsDuringThePauseAfterAnAnswerAndAfterTheWholeWord() {
        SpellingGame game = startLevel(1);
        spell(game, "BREAD");
        // The word is right and the next one is a second away: a letter bought now has nowhere to go.
        useHint(game, R.id.reveal_correct, "Reveal a letter");
        // 110 is the 100 start plus 10 for BREAD, so the reveal bought during the pause took no
        // coins.
        assertEquals(110, new SharedPreferenceManager(game).getInt("coins"));
        // After one second the next word is on screen and its letters can be bought.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Completing the word is affordable with 110 coins and fills every slot; tapping slot 0
        // afterwards leaves its letter in place instead of giving it back.
        useHint(game, R.id.complete, "Complete the word");
        ViewGroup slots = game.findViewById(R.id.Layout1);
        slots.getChildAt(0).performClick();
        assertEquals("C", ((TextView) slots.getChildAt(0)).getText().toString());
        // Once two more seconds of looper time pass, the grid accepts taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(game.findViewById(R.id.grid).isEnabled());
    }

    /**
     * Counts the letters shown across the slots; an empty slot holds a single space, which trim
     * reduces to length 0.
     */
    private static int filledSlots(ViewGroup slots) {
        int filled = 0;
        for (int i = 0; i < slots.getChildCount(); i++) {
            filled += ((TextView) slots.getChildAt(i)).getText().toString().trim().length();
        }
        return filled;
    }

    /**
     * Scrolls the level list and lays it out so the row exists as a child, then clicks the child
     * at the level's offset from the first visible row, because a ListView only has children for
     * rows on screen; e.g. if level 7 becomes the first visible row, child 0 is clicked.
     */
    private static SpellingGame startLevel(int level) {
        ActivityController<GameMainActivity> menu = Robolectric.buildActivity(GameMainActivity.class).setup();
        ListView levels = menu.get().findViewById(R.id.quiz_list);
        levels.setSelection(level);
        ShadowLooper.idleMainLooper();
        levels.getChildAt(level - levels.getFirstVisiblePosition()).performClick();
        return (SpellingGame) started(menu.get());
    }

    /**
     * Clicks a hint button, waits for its coin dialog, checks the title to tell which hint or
     * refusal was shown, and confirms with the yes button; the last idle lets the game apply the
     * result.
     */
    private static void useHint(SpellingGame game, int button, String title) {
        game.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.use_coins_title)).getText().toString());
        dialog.findViewById(R.id.yes_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps, for each letter of the word, a grid cell that shows it. */
    private static void spell(SpellingGame game, String word) {
        // Relies on a used cell no longer being visible, so a repeated letter such as the second F
        // of COFFEE is taken from another cell.
        for (char c : word.toCharArray()) {
            tapLetter(game, String.valueOf(c));
        }
    }

    /**
     * Clicks the first visible cell that shows the letter, passing its index as both position and
     * id; if none matches, fails with the visible letters listed.
     */
    private static void tapLetter(SpellingGame game, String letter) {
        GridView grid = game.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.grid_text);
            if (cell.getVisibility() == View.VISIBLE && cell.getText().toString().equals(letter)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + letter + " in " + visibleLetters(grid));
    }

    /**
     * Joins the letters of the visible cells in grid order, for contains checks and failure
     * messages.
     */
    private static String visibleLetters(GridView grid) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.grid_text);
            if (cell.getVisibility() == View.VISIBLE) {
                letters.append(cell.getText());
            }
        }
        return letters.toString();
    }

    /**
     * Returns the first visible letter the word lacks, e.g. for BREAD any letter other than B, R,
     * E, A or D.
     */
    private static String wrongLetter(GridView grid, String word) {
        for (char c : visibleLetters(grid).toCharArray()) {
            if (word.indexOf(c) < 0) {
                return String.valueOf(c);
            }
        }
        throw new AssertionError("no wrong letter left");
    }

    /**
     * Clicks a laid-out menu row, then builds whatever activity that click started.
     */
    private static Activity tap(Activity menu, ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, row);
        return started(menu);
    }
}
