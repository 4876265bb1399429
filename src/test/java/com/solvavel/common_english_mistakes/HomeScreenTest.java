/*
 * Drives app start-up under Robolectric: LauncherActivity is set up and the activity it starts
 * must be HomeActivity, which is then built from that same intent and checked for its toolbar
 * title, for drawer rows that match nav_array one for one, and for six visible section buttons.
 */
package com.solvavel.common_english_mistakes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensHomeWithDrawerAndSixButtons() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Runs work posted to the main looper during setup, so views filled in by posted tasks are
        // ready before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Home", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        ListView drawer = home.findViewById(R.id.left_drawer);
        String[] rows = home.getResources().getStringArray(R.array.nav_array);
        assertEquals(rows.length, drawer.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], drawer.getAdapter().getItem(i));
        }
        int[] buttons = {R.id.common_mistakes, R.id.tenses, R.id.emaill, R.id.spelling_game, R.id.conversations, R.id.idioms};
        for (int id : buttons) {
            Button button = home.findViewById(id);
            assertEquals(true, button.isShown());
        }
    }
}
