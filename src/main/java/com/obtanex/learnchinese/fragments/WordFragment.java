/*
 * Same list as the sentences tab, but over MainActivity.wordsList and the words favourites table.
 */
package com.obtanex.learnchinese.fragments;

import com.obtanex.learnchinese.activities.MainActivity;
import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.entities.VAppContent;

import java.util.List;

/** The words tab of the opened category. */
public class WordFragment extends SentencesFragment {

    @Override
    public String getTitle() {
        return "Words";
    }

    @Override
    protected List<VAppContent> getRows() {
        return MainActivity.wordsList;
    }

    @Override
    protected List<AppContent> getFavorites() {
        // Unlike the base, which reads the table, this returns MainActivity's cached favourites,
        // so the stars reflect that list as MainActivity last filled it.
        return MainActivity.favoriteswordsList;
    }

    @Override
    protected String getFavoritesTable() {
        return "tbl_favorites_words";
    }
}
