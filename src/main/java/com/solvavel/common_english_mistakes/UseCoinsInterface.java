/*
 * The host activity implements this callback to learn which accepted dialog it was, by title
 * index.
 */
package com.solvavel.common_english_mistakes;

public interface UseCoinsInterface {
    public void performAction(int posn);
}
