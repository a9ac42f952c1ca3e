// Stand-in for LitePal 1.x (org.litepal.LitePal): initialize(context) sets up the database
// "litepal.db" that the stand-in DataSupport reads and writes.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    private static final String DATABASE_NAME = "litepal.db";
    private static OpenHelper helper;

    private LitePal() {
    }

    /** Each call opens the database of this context's application (a host that makes a new app each run gets a new one). */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new OpenHelper(context.getApplicationContext());
    }

    /** For the stand-in DataSupport: the open database; fails when initialize was not called. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** Tables are made on first use of each model class, so the database starts empty. */
    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
