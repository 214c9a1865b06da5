package com.obtanex.learnchinese.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtanex.learnchinese.entities.AppContent;
import com.obtanex.learnchinese.entities.Category;
import com.obtanex.learnchinese.entities.VAllAppContent;
import com.obtanex.learnchinese.entities.VAppContent;

import java.util.ArrayList;

/**
 * Reads the chosen language's database, which is copied from assets rather than created here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** File name of the chosen language's database, set by SelectorActivity.launchBD. */
    public static String DBNAME;

    private interface Row<T> {
        T from(Cursor cursor);
    }

    /**
     * Opens DBNAME as it is when the helper is built, but only once that file has been copied:
     * before, the helper stays in memory, so that no empty file is left under a name that a later
     * launchBD would then take as copied.
     */
    public DatabaseHelper(Context context) {
        super(context, DBNAME != null && context.getDatabasePath(DBNAME).exists() ? DBNAME : null, null, 1);
    }

    public static void setDBName(String name) {
        DBNAME = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private <T> ArrayList<T> read(Row<T> row, String sql, String... args) {
        ArrayList<T> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            rows.add(row.from(cursor));
        }
        cursor.close();
        return rows;
    }

    public ArrayList<Category> getAllCategories() {
        return read(Category::new, "SELECT id, name FROM tbl_categories ORDER BY id");
    }

    public ArrayList<VAllAppContent> getAllVAllAppContent() {
        return read(VAllAppContent::new, "SELECT * FROM v_all_app_content ORDER BY id");
    }

    public ArrayList<VAppContent> getAllVWordsByCategoryId(long categoryId) {
        return getAllVContentByCategoryId(categoryId, "word");
    }

    public ArrayList<VAppContent> getAllVSentencesByCategoryId(long categoryId) {
        return getAllVContentByCategoryId(categoryId, "sentence");
    }

    private ArrayList<VAppContent> getAllVContentByCategoryId(long categoryId, String type) {
        return read(VAppContent::new, "SELECT * FROM v_app_content WHERE category_id = ? AND type = ? ORDER BY id",
                String.valueOf(categoryId), type);
    }

    public ArrayList<AppContent> getAllFavoritesContent(String table) {
        return read(AppContent::new, "SELECT * FROM " + table + " ORDER BY id");
    }

    public void addFavorite(String table, long contentId) {
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO " + table + " SELECT * FROM tbl_app_content WHERE id = ?",
                new Object[]{contentId});
    }

    public void removeFavorite(String table, long contentId) {
        getWritableDatabase().execSQL("DELETE FROM " + table + " WHERE id = ?", new Object[]{contentId});
    }
}
