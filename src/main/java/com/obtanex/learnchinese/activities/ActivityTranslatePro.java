/*
 * Searches the whole content list for the typed text and shows each hit as a row with its
 * translation, and tapping a row speaks that hit's Chinese. Two paths lead to translate: the
 * button passes the field's text, and onCreate passes the query of an ACTION_SEARCH intent.
 * matches and the adapter are filled side by side, so a row's position is also its index in
 * matches, which the click listener relies on.
 */
package com.obtanex.learnchinese.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.entities.VAllAppContent;

import java.util.ArrayList;

/**
 * Translator: finds the typed text (case ignored, any part of it) in HomeActivity.vAllAppContentList
 * and lists each match with its Chinese and pinyin. Also the searchable activity of HomeActivity.
 */
public class ActivityTranslatePro extends AppCompatActivity {

    /**
     * Holds the content behind each adapter row, in the same order; every translate clears it
     * together with the adapter.
     */
    private final ArrayList<VAllAppContent> matches = new ArrayList<>();
    private ArrayAdapter<ItemTranslatePro> adapter;
    private EditText input;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setSupportActionBar(findViewById(R.id.tool_bar));
        input = findViewById(R.id.input);
        input.setVisibility(View.VISIBLE);
        message = findViewById(R.id.empty);
        View button = findViewById(R.id.button_translate);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate(input.getText().toString());
            }
        });

        // Rows are ItemTranslatePro objects, so getView sets the text from getTitulo and puts the
        // item's image to its left, instead of showing the item's toString.
        adapter = new ArrayAdapter<ItemTranslatePro>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getTitulo());
                row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getImagen(), 0, 0, 0);
                return row;
            }
        };
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeActivity.tts.speak(matches.get(position).getChinese(), TextToSpeech.QUEUE_FLUSH, null, null);
            }
        });

        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            input.setText(query);
            translate(query);
        }
    }

    void translate(String query) {
        matches.clear();
        adapter.clear();
        // The query is trimmed and lowercased once and each text is lowercased too, so "MERCI"
        // finds "Merci"; a lone space trims to empty and only shows the hint.
        String wanted = query.trim().toLowerCase();
        if (wanted.isEmpty()) {
            message.setText(R.string.empty_query);
            return;
        }
        for (VAllAppContent content : HomeActivity.vAllAppContentList) {
            if (content.getText().toLowerCase().contains(wanted)) {
                matches.add(content);
                adapter.add(new ItemTranslatePro(content.getText() + "\n" + content.getChinese()
                        + "  " + content.getPinyin(), R.drawable.ic_translate));
            }
        }
        // An empty string clears any earlier hint or no-match text, so it does not stay above the
        // results.
        message.setText(matches.isEmpty() ? getString(R.string.no_match) : "");
    }
}
