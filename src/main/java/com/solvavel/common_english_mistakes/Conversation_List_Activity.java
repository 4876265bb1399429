/*
 * Shows the conversations for one category. The "pos" intent extra is used as an index into two
 * parallel arrays: category supplies the toolbar title and table_names supplies the type key. That
 * key goes to DatabaseAccess.getConversationData on the shared singleton, and the returned text
 * rows are handed to a ConversationAdapter that fills the ListView.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solvavel.common_english_mistakes.adapter.ConversationAdapter;

import java.util.ArrayList;

public class Conversation_List_Activity extends AppCompatActivity {
    int type;
    DatabaseAccess db;
    ArrayList<String> arrayList=new ArrayList<>();
    Toolbar toolbar;
    ListView listView;
    private TextView toolbar_title;
    /**
     * category and table_names must keep the same length and order, because one index picks both
     * the title and the query key; for example pos 2 shows "Bank Converstion" and queries type
     * "bank".
     */
    private String [] category = {"Address Conversation","a","Bank Converstion","Bus Stop Conversation","Health Conversation","Hotel Conversation","Telephonic Conversation","Time Conversation","Weather Conversation"};
    private String [] table_names = {"address","a","bank","bus_stop","health","hotel","telephonic","time","weather"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_grammer);
        // A missing extra gives 0, the first category, while any value outside 0..8 makes both
        // array lookups throw ArrayIndexOutOfBoundsException.
        type = getIntent().getIntExtra("pos",0);
        System.out.println("** TYPE "+type);
        listView=(ListView)findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title=(TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(category[type]);
        db = DatabaseAccess.getInstance(Conversation_List_Activity.this);
        // open must come before getConversationData, which queries through the connection opened
        // here.
        db.open();
        arrayList = db.getConversationData(table_names[type]);
        ConversationAdapter adapter=new ConversationAdapter(Conversation_List_Activity.this,arrayList);
        listView.setAdapter(adapter);
    }
}
