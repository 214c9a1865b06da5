/*
 * Reads one favourites table once, when the screen is created, and hands its rows to
 * ContentAdapter.show, with a text view shown whenever the list is empty.
 */
package com.obtanex.learnchinese.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.adapters.ContentAdapter;
import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.helpers.DatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the favourite words; FavoritesSentencesListActivity does the same for its own table.
 * Tapping a row speaks it.
 */
public class FavoritesWordsListActivity extends AppCompatActivity {

    /**
     * Subclasses overwrite this in their constructor, which runs before onCreate reads it.
     */
    protected String favoritesTable = "tbl_favorites_words";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setSupportActionBar(findViewById(R.id.tool_bar));

        ArrayList<AppContent> favorites = new DatabaseHelper(this).getAllFavoritesContent(favoritesTable);
        ListView list = findViewById(R.id.list);
        // The favourites are passed as both the rows and the favourite set, so every row starts
        // starred; unstarring deletes the row from the table, but it stays on screen until the
        // screen is reopened.
        ContentAdapter.show(list, favorites, favorites, favoritesTable);
        TextView empty = findViewById(R.id.empty);
        empty.setText(R.string.no_favorites);
        list.setEmptyView(empty);
    }
}
