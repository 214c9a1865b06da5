/*
 * Shows each category in a stock one-line row; ArrayAdapter writes each item's toString, which
 * Category returns as its name.
 */
package com.obtanex.learnchinese.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obtanex.learnchinese.entities.Category;

import java.util.ArrayList;

/** Lists the categories by name. */
public class CategoryAdapter extends ArrayAdapter<Category> {
    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}
