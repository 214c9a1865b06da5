/*
 * Copies the chosen database out of assets to where DatabaseHelper looks for it, and gives the TTS
 * language as separate language and country codes.
 */
package com.obtanex.learnchinese.utils;

import android.content.Context;

import com.obtanex.learnchinese.helpers.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {

    /** Copies assets/DBNAME to the app's database path; on failure no partial file is left. */
    public static boolean copyDatabase(Context context) {
        // DatabaseHelper.DBNAME must be set before this runs; it names both the asset and the
        // target file.
        File target = context.getDatabasePath(DatabaseHelper.DBNAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            // Deleting matters because DatabaseHelper opens the file only if it exists, so a
            // partial copy would pass for a finished one.
            target.delete();
            return false;
        }
    }

    public static String getDefaultTTSlangagueLower(Context context) {
        return "zh";
    }

    public static String getDefaultTTSlangagueUpper(Context context) {
        return "CN";
    }
}
