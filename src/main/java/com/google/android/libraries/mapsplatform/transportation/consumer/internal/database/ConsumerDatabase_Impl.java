package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

/**
 * The consumer SDK's Room database as Room's generator makes it (with its open delegate,
 * {@link ServerDataOpenDelegate}): the {@code server_data} table, its invalidation tracker and
 * clearing.
 */
public final class ConsumerDatabase_Impl extends ConsumerDatabase {
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new ServerDataOpenDelegate(this, 1, "", "");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "server_data");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "server_data");
    }

    /** Starts tracking the tables' changes once the database is open. */
    static void onDatabaseOpened(ConsumerDatabase_Impl database, SQLiteConnection connection) {
        database.internalInitInvalidationTracker(connection);
    }
}
