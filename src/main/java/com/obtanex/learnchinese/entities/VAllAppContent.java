package com.obtanex.learnchinese.entities;

import android.database.Cursor;

/** One row of the view v_all_app_content: all content of every category. */
public class VAllAppContent extends VAppContent {
    public VAllAppContent(Cursor cursor) {
        super(cursor);
    }
}
