/*
 * Finds the almanac database file wnl.db in the app's internal databases folder and reports
 * whether it can be opened.
 */
package com.example.yinleme.wannianli;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseUtil {
    public static String dbName = "wnl.db";
    private static String DATABASE_PATH;
    private Context context;

    public DataBaseUtil(Context context) {
        this.context = context;
        // The path is stored in a static field, so checkDataBase on any instance uses the path set
        // by the most recent constructor call.
        DATABASE_PATH = PathUtils.getInternalAppDataPath() + "/databases/";
    }

    /**
     * 检查SQLite数据库是否存在
     */
    public boolean checkDataBase() {
        SQLiteDatabase db = null;
        try {
            String path = DATABASE_PATH + dbName;
            db = SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

        }

        if (db != null) {

            db.close();
        }
        // True only when the read-only open succeeded; a SQLiteException, such as one for a
        // missing file, is swallowed and gives false.
        return db != null;
    }

    /**
     * Copies assets/wnl.db into the databases folder, replacing any file there.
     */
    public void copyDataBase() throws IOException {
        new File(DATABASE_PATH).mkdirs();
        try (InputStream in = context.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(DATABASE_PATH + dbName)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
