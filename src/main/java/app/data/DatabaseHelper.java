/*
 * Installs a prebuilt SQLite database named "alabrat" from the app's assets into the app's
 * database directory and runs text searches against it. prepareDatabase lets SQLiteOpenHelper
 * create the file through getReadableDatabase and then overwrites it byte for byte with
 * copyFromAssets. onCreate and onUpgrade do nothing, so every table comes from the asset copy. The
 * database field is assigned by callers and closed by close().
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    public String databasePath = null;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Version 10 is passed to the helper, but with an empty onUpgrade a version change alters
        // no tables.
        super(context, "alabrat", null, 10);
        this.context = context;
        // databasePath is the directory with a trailing slash, so "alabrat" can be appended to
        // form the file path.
        this.databasePath = context.getDatabasePath("alabrat").getParent() + "/";
        Log.e("Path 1", this.databasePath);
    }

    public final void onCreate(SQLiteDatabase db) {

    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on every open, so the database uses a rollback journal rather than write-ahead log
        // files.
        db.disableWriteAheadLogging();
    }

    public final synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    /**
     * A missing or unreadable file throws here and leaves existingDatabase null. Both branches then
     * create the file through the helper and overwrite it from assets. A failed copy surfaces as
     * Error, not IOException.
     */
    public final void prepareDatabase() {
        SQLiteDatabase existingDatabase = null;
        boolean databaseExists = false;
        try {
            existingDatabase = SQLiteDatabase.openDatabase(this.databasePath + "alabrat", null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException ex) {
        }
        // A successful read-only open proves the file exists; it is closed at once so the delete
        // below is not blocked.
        if (existingDatabase != null) {
            existingDatabase.close();
        }
        if (existingDatabase != null) {
            databaseExists = true;
        }
        if (databaseExists) {
            // Removes the existing file before the helper recreates it and the asset copy
            // overwrites it.
            this.context.deleteDatabase("alabrat");
            getReadableDatabase();
            try {
                copyFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        } else {
            getReadableDatabase();
            try {
                copyFromAssets();
            } catch (IOException e2) {
                throw new Error("Error copying database");
            }
        }
    }

    public final void copyFromAssets() throws IOException {
        InputStream databaseInput = this.context.getAssets().open("alabrat");
        String outputFileName = this.databasePath + "alabrat";
        OutputStream databaseOutput = new FileOutputStream(outputFileName);
        // Copies in 10-byte chunks, so a 1000-byte asset takes 100 reads and writes.
        byte[] buffer = new byte[10];
        while (true) {
            int length = databaseInput.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop.
            if (length <= 0) {
                break;
            }
            databaseOutput.write(buffer, 0, length);
        }
        databaseOutput.flush();
        databaseOutput.close();
        databaseInput.close();
    }

    public final Cursor searchChapters(String book, String chapter, String query) {
        // book is concatenated in as the table name, while chapter and query are bound as LIKE
        // patterns wrapped in %, so chapter "3" also matches "13" and "30". A row matches when its
        // content or its title contains query, and rows come back in id order.
        return getReadableDatabase().rawQuery("select  content, title from " + book + " where chapter LIKE ? and  (content  LIKE ? or title LIKE ?) ORDER BY id",
                new String[]{"%" + chapter + "%", "%" + query + "%", "%" + query + "%"});
    }
}
