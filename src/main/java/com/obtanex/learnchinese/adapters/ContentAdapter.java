/*
 * show builds the adapter and also makes it the list's click listener, so one object both renders
 * rows and speaks taps. Favourites are tracked by id in a set built from the given list. Each star
 * click updates both the database table and that set, so recycled rows show the right star.
 */
package com.obtanex.learnchinese.adapters;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnchinese.R;
import com.obtanex.learnchinese.activities.HomeActivity;
import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.helpers.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Rows of words or sentences: text, Chinese and pinyin, with a star that adds the row to, or
 * removes it from, the favourites table. Tapping a row speaks its Chinese.
 */
public class ContentAdapter extends ArrayAdapter<AppContent> implements AdapterView.OnItemClickListener {
    private final String favoritesTable;
    /**
     * Ids of the starred rows; matching by id makes the star check independent of which list the
     * row objects came from.
     */
    private final HashSet<Long> favoriteIds = new HashSet<>();

    public ContentAdapter(Context context, List<? extends AppContent> rows, List<AppContent> favorites,
                          String favoritesTable) {
        // The rows are copied into a new list of AppContent, which also lets a list of a subtype
        // such as VAppContent be passed in.
        super(context, R.layout.row_content, new ArrayList<AppContent>(rows));
        this.favoritesTable = favoritesTable;
        for (AppContent favorite : favorites) {
            favoriteIds.add(favorite.getId());
        }
    }

    /** Shows the rows in list, which speaks the tapped one. */
    public static void show(ListView list, List<? extends AppContent> rows, List<AppContent> favorites,
                            String favoritesTable) {
        ContentAdapter adapter = new ContentAdapter(list.getContext(), rows, favorites, favoritesTable);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is, so every field and the star, with its listener, is
        // reset below, since they still hold the previous item's values.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.row_content, parent, false);
        }
        final AppContent content = getItem(position);
        ((TextView) view.findViewById(R.id.text)).setText(content.getText());
        ((TextView) view.findViewById(R.id.chinese)).setText(content.getChinese());
        ((TextView) view.findViewById(R.id.pinyin)).setText(content.getPinyin());
        CheckBox star = view.findViewById(R.id.star);
        star.setChecked(favoriteIds.contains(content.getId()));
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper dbHelper = new DatabaseHelper(getContext());
                // By the time the click listener runs, the CheckBox has already toggled, so
                // checked means the user just starred the row.
                if (((CheckBox) v).isChecked()) {
                    dbHelper.addFavorite(favoritesTable, content.getId());
                    favoriteIds.add(content.getId());
                } else {
                    dbHelper.removeFavorite(favoritesTable, content.getId());
                    favoriteIds.remove(content.getId());
                }
                dbHelper.close();
            }
        });
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // QUEUE_FLUSH drops whatever is still being spoken, so each tap plays only the latest row.
        HomeActivity.tts.speak(getItem(position).getChinese(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
