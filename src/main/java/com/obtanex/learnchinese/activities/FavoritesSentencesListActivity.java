/*
 * Reuses the favourite-words screen; the constructor swaps the table before the inherited onCreate
 * reads it.
 */
package com.obtanex.learnchinese.activities;

/** Lists the favourite sentences. */
public class FavoritesSentencesListActivity extends FavoritesWordsListActivity {
    public FavoritesSentencesListActivity() {
        favoritesTable = "tbl_favorites_sentences";
    }
}
