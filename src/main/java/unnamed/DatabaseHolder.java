/*
 * Opens the transport events database at schema version 1 and creates its four tables the first
 * time the file is made. The clock passed in fills the single row of global_log_event_state with
 * the creation time. open returns the writable database, and that call is what runs onCreate when
 * the file is new.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The transport event database. */
public final class DatabaseHolder extends SQLiteOpenHelper {
    /** Source of the current time in ms. */
    public interface Clock {
        long getTimestamp();
    }

    public final Clock state;

    public DatabaseHolder(Context context, Clock state) {
        super(context, "transport_events.db", null, 1);
        this.state = state;
    }

    public SQLiteDatabase open() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB)");
        // Each event refers to a context row; ON DELETE CASCADE means deleting a context also
        // deletes its events.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        // The composite key allows only one drop counter for each pair of source and reason.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{state.getTimestamp()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
