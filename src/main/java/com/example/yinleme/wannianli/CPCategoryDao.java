/*
 * Reads almanac rows from a SQLite file in the app's internal databases folder. It copies the
 * week, nongli, ytgdz, mtgdz, dtgdz, leap, yi and ji columns into WnlBean objects. The constructor
 * opens the file named by DataBaseUtil.dbName, and that connection stays open for the life of the
 * object. getAll returns every row of the TB_WNL table as a list, latest day first, while getData
 * looks up one row by year, month and day.
 */
package com.example.yinleme.wannianli;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class CPCategoryDao {
    private SQLiteDatabase db;
    private static String DB_NAME = DataBaseUtil.dbName;

    /**
     * The Context argument is not used; the path comes from PathUtils. openOrCreateDatabase
     * creates an empty file if none exists, so a missing table only shows up as a failure when a
     * query runs.
     */
    public CPCategoryDao(Context context) {
        String DATABASE_PATH = PathUtils.getInternalAppDataPath() + "/databases/";
        db = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH + "/" + DB_NAME, null);
    }

    public List<WnlBean> getAll() {
        List<WnlBean> categorys = new ArrayList<WnlBean>();
        Cursor cursor = db.query("TB_WNL", null, null, null, null, null, "year DESC, month DESC, day DESC");
        // If the result is empty, moveToFirst leaves the cursor after the last row, so the loop
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            WnlBean category = new WnlBean();
            category.setWeek(cursor.getString(cursor.getColumnIndex("week")));
            category.setNongli(cursor.getString(cursor.getColumnIndex("nongli")));
            category.setYtgdz(cursor.getString(cursor.getColumnIndex("ytgdz")));
            category.setMtgdz(cursor.getString(cursor.getColumnIndex("mtgdz")));
            category.setDtgdz(cursor.getString(cursor.getColumnIndex("dtgdz")));
            category.setLeap(cursor.getInt(cursor.getColumnIndex("leap")));
            category.setYi(cursor.getString(cursor.getColumnIndex("yi")));
            category.setJi(cursor.getString(cursor.getColumnIndex("ji")));
            categorys.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        return categorys;
    }

    public WnlBean getData(int year, int month, int day) {
        WnlBean category = new WnlBean();
        String WHERE = "year=? AND month=? AND day=?";
        // The numbers are bound as string arguments; for example, month 3 is sent as "3".
        String[] WHERE_ARGS = {year + "", month + "", day + ""};
        Cursor cursor = db.query("TB_WNL", null, WHERE, WHERE_ARGS, null, null, null);
        cursor.moveToFirst();
        // Every matching row writes into the same bean, so with several matches the last row's
        // values win. With no match, a bean with no fields set is returned rather than null.
        while (!cursor.isAfterLast()) {
            category.setWeek(cursor.getString(cursor.getColumnIndex("week")));
            category.setNongli(cursor.getString(cursor.getColumnIndex("nongli")));
            category.setYtgdz(cursor.getString(cursor.getColumnIndex("ytgdz")));
            category.setMtgdz(cursor.getString(cursor.getColumnIndex("mtgdz")));
            category.setDtgdz(cursor.getString(cursor.getColumnIndex("dtgdz")));
            category.setLeap(cursor.getInt(cursor.getColumnIndex("leap")));
            category.setYi(cursor.getString(cursor.getColumnIndex("yi")));
            category.setJi(cursor.getString(cursor.getColumnIndex("ji")));
            cursor.moveToNext();
        }
        cursor.close();
        return category;
    }
}
