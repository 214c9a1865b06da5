/*
 * Immutable id and name copied from the cursor's current row, which must include both columns.
 */
package com.obtanex.learnchinese.entities;

import android.database.Cursor;

/** One row of tbl_categories. */
public class Category {
    private final long id;
    private final String name;

    public Category(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returning the name is what makes CategoryAdapter's rows show it as their text.
        return name;
    }
}
