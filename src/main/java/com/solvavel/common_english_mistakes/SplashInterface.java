/*
 * Callback that a host activity implements so RateAppDialog's "No" button can ask it to finish.
 */
package com.solvavel.common_english_mistakes;

public interface SplashInterface {
    void finishAct();
}
