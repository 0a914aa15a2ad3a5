/*
 * Runs the one-time database install on a background thread. While the preference "firstTime2" is
 * false, it copies the asset database, checks that the file opens read-only, closes it and then
 * sets the flag. The result is always TRUE, and a failure surfaces as a thrown Error or
 * SQLException.
 */
package app.data;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

public final class DatabaseLoader extends AsyncTaskLoader<Boolean> {
    public Boolean loadResult = Boolean.TRUE;
    public Context context;

    public DatabaseLoader(Context appContext) {
        super(appContext);
    }

    public final void onStartLoading() {
        // Forces a load on every start, but after the first install the flag makes
        // loadInBackground return at once.
        forceLoad();
    }

    public final Boolean loadInBackground() {
        this.context = getContext();
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        if (!preferences.getBoolean("firstTime2", false)) {
            databaseHelper.prepareDatabase();
            try {
                databaseHelper.database = SQLiteDatabase.openDatabase(databaseHelper.databasePath + "alabrat", null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLException sqle) {
                throw sqle;
            }
            // Closes the helper, which also closes the database opened just above.
            databaseHelper.close();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstTime2", true);
            // commit writes synchronously, which is acceptable here because this runs off the main
            // thread.
            editor.commit();
        }
        return this.loadResult;
    }
}
