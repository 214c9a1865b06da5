/*
 * Immutable value copied out of the cursor's current row, so it stays valid after the cursor moves
 * on or is closed.
 */
package com.obtanex.learnchinese.entities;

import android.database.Cursor;

/** One row of tbl_app_content or of a favourites table: a word or sentence with its Chinese. */
public class AppContent {
    private final long id;
    private final String text;
    private final String chinese;
    private final String pinyin;

    public AppContent(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so every
        // query that builds these rows must return id, text, chinese and pinyin.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
        chinese = cursor.getString(cursor.getColumnIndexOrThrow("chinese"));
        pinyin = cursor.getString(cursor.getColumnIndexOrThrow("pinyin"));
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getChinese() {
        return chinese;
    }

    public String getPinyin() {
        return pinyin;
    }
}
