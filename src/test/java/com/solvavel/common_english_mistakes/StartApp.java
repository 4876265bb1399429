/*
 * The token server and device id are put in place before LauncherActivity is set up, because
 * setup() runs the launcher's whole start-up lifecycle at once. The intent the launcher records is
 * then replayed to build HomeActivity. Output goes to standard out as the toolbar title, one
 * drawer line per adapter item, and the labels of every Button under content_frame.
 */
package com.solvavel.common_english_mistakes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tokenserver.TokenServer;

/**
 * The README's start command, kept out of the test run: Robolectric plays the device. It starts
 * the token server stand-in, gives the device an id, launches LauncherActivity, follows it to HomeActivity and prints
 * what the Home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TokenServer server = new TokenServer(443, "stubs/tokenserver.p12").start();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("device-1");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Flushes main-looper tasks posted during setup so the title and drawer are filled in
        // before they are printed.
        ShadowLooper.idleMainLooper();

        System.out.println("== " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText() + " ==");
        ListView drawer = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("drawer: " + drawer.getAdapter().getItem(i));
        }
        printButtons(activity.findViewById(R.id.content_frame));
        server.stop();
    }

    /**
     * Walks the view tree depth-first in child order. Each Button prints its text in brackets,
     * groups are descended into, and any other leaf view prints nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
