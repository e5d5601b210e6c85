/*
 * Manages the Room schema, version 1, for the server_data table: a text primary key plus an
 * optional blob. Room calls createAllTables on a new file and dropAllTables on a destructive
 * reset. It calls onPreMigrate before migrations and onValidateSchema to compare the stored table
 * with the expected one. onOpen hands the open connection to the database implementation.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

import dbutil.FtsTriggerUtil;
import strings.StringAppender;

/** Creates, drops and validates the schema of the {@code server_data} table. */
final class ServerDataOpenDelegate extends RoomOpenDelegate {
  /**
   * Database implementation whose open hook onOpen invokes.
   */
  final ConsumerDatabase_Impl database;

  public ServerDataOpenDelegate(ConsumerDatabase_Impl consumerDatabase_Impl, int i, String str, String str2) {
    // Schema version 1 and two schema hashes; Room compares the hash stored in room_master_table
    // with the first one on open.
    super(1, "4ebf19a5caa20f4880e962e8b7845519", "38000e19466899465670d9675a6f0b2b");
    this.database = consumerDatabase_Impl;
  }

  public final void createAllTables(SQLiteConnection sQLiteConnection) {
    SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `server_data` (`key` TEXT NOT NULL, `server_version_metadata` BLOB, PRIMARY KEY(`key`))");
    SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id keeps a single row, so repeated creation does not
    // duplicate it.
    SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ebf19a5caa20f4880e962e8b7845519')");
  }

  /**
   * Removes only server_data; room_master_table is left in place.
   */
  public final void dropAllTables(SQLiteConnection sQLiteConnection) {
    SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `server_data`");
  }

  public final void onCreate(SQLiteConnection sQLiteConnection) {
  }

  public final void onOpen(SQLiteConnection sQLiteConnection) {
    ConsumerDatabase_Impl.onDatabaseOpened(this.database, sQLiteConnection);
  }

  public final void onPostMigrate(SQLiteConnection sQLiteConnection) {
  }

  public final void onPreMigrate(SQLiteConnection sQLiteConnection) {
    FtsTriggerUtil.dropFtsSyncTriggers(sQLiteConnection);
  }

  public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
    HashMap hashMap = new HashMap(2);
    // key is TEXT, NOT NULL and first in the primary key; server_version_metadata is a nullable
    // BLOB outside the key.
    hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
    hashMap.put("server_version_metadata", new TableInfo.Column("server_version_metadata", "BLOB", false, 0, null, 1));
    // No foreign keys or indices are expected.
    HashSet hashSet = new HashSet(0);
    HashSet hashSet2 = new HashSet(0);
    TableInfo tableInfo = new TableInfo("server_data", hashMap, hashSet, hashSet2);
    // Reads the live table's columns, keys and indices from the connection.
    TableInfo read = TableInfo.read(sQLiteConnection, "server_data");
    if (tableInfo.equals(read)) {
      return new RoomOpenDelegate.ValidationResult(true, null);
    }
    String obj = tableInfo.toString();
    String valueOf = String.valueOf(read);
    // On mismatch the message names the table and entity, then shows expected and found; the
    // builder is presized for both strings plus the fixed text.
    return new RoomOpenDelegate.ValidationResult(false, StringAppender.appendAll(new StringBuilder(obj.length() + 129 + valueOf.length()), "server_data(com.google.android.libraries.mapsplatform.transportation.consumer.internal.database.ServerData).\n Expected:\n", obj, "\n Found:\n", valueOf).toString());
  }
}
