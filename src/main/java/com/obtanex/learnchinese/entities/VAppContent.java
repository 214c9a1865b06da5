package com.obtanex.learnchinese.entities;

import android.database.Cursor;

/** One row of the view v_app_content: content joined with its category. */
public class VAppContent extends AppContent {
    public VAppContent(Cursor cursor) {
        super(cursor);
    }
}
