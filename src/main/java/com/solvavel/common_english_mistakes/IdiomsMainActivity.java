package com.solvavel.common_english_mistakes;

/**
 * Lists Idioms and Phrases. A tap opens Idioms_List_Activity with the row as "pos"; row 1 is the
 * list's ad slot.
 */
public class IdiomsMainActivity extends ConversationActivity {

    public IdiomsMainActivity() {
        category = new String[]{"Idioms", "Idioms", "Phrases"};
        title = R.string.phrases_idioms;
        screen = Idioms_List_Activity.class;
    }
}
