/*
 * Each tab builds a plain ListView and fills it through ContentAdapter.show from three hooks,
 * getRows, getFavorites and getFavoritesTable; WordFragment overrides all three to reuse the same
 * view code.
 */
package com.obtanex.learnchinese.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtanex.learnchinese.activities.MainActivity;
import com.obtanex.learnchinese.adapters.ContentAdapter;
import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.entities.VAppContent;
import com.obtanex.learnchinese.helpers.DatabaseHelper;

import java.util.List;

/** The sentences tab of the opened category; WordFragment is the words tab. */
public class SentencesFragment extends Fragment {

    /** The tab's title, asked for before the fragment is attached. */
    public String getTitle() {
        // A constant, so the pager can ask for the title without a context.
        return "Sentences";
    }

    protected List<VAppContent> getRows() {
        // Returns MainActivity's static list as it is when the view is built, so that list must be
        // filled first.
        return MainActivity.sentencesList;
    }

    protected List<AppContent> getFavorites() {
        // Reads the table afresh each time the view is created, so the stars follow what the table
        // holds at that moment.
        return new DatabaseHelper(getContext()).getAllFavoritesContent(getFavoritesTable());
    }

    protected String getFavoritesTable() {
        return "tbl_favorites_sentences";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        ContentAdapter.show(list, getRows(), getFavorites(), getFavoritesTable());
        return list;
    }
}
