package app.sql

import android.database.sqlite.SQLiteDatabase

/** Runs [block] in one transaction of this database: committed when it returns, rolled back when it throws. */
fun <T> SQLiteDatabase.runTransaction(block: () -> T): T {
    beginTransaction()
    try {
        return block().also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}
