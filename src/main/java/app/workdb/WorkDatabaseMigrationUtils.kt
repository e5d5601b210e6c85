/*
 * Moves the AndroidX WorkManager database and its companion files into the app's no-backup
 * directory. Also provides helpers that pack coordinate pairs into a Long, and one that runs an
 * action while keeping an earlier exception as suppressed.
 */
package app.workdb

import action.Action
import android.content.Context
import channel.OldestChannelData
import geometry.PointCodec
import app.time.Logger
import workdatabase.NoBackupDirectory
import workdatabase.WorkDatabaseTags
import java.io.File

object WorkDatabaseMigrationUtils {
    @JvmField
    var instance: ComposableUtils? = null

    // Runs the action with the given cause; a failure of the action keeps the cause as suppressed.
    @JvmStatic
    suspend fun <T : Any?> OldestChannelData.useInstance(action: Action<T>, throwable: Throwable?) {
        try {
            action.invoke(this, throwable)
        } catch (inner: Throwable) {
            // The same-object check matters because addSuppressed rejects self-suppression with
            // IllegalArgumentException.
            if (throwable != null && throwable !== inner) {
                inner.addSuppressed(throwable)
            }
            throw inner
        }
    }

    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        val sourceFile = context.getDatabasePath("androidx.work.workdb")
        // Without the main database file, nothing is moved, even if companion files exist.
        if (sourceFile.exists()) {
            Logger.get().info(WorkDatabaseTags.tag(), "Migrating WorkDatabase to the no-backup directory")
            val source = context.getDatabasePath("androidx.work.workdb")
            val dest = File(NoBackupDirectory.get(context), "androidx.work.workdb")
            val suffixes = WorkDatabaseTags.names()
            val destination = suffixes.associate { s -> File(source.path + s) to File(dest.path + s) }

            // Map plus pair keeps insertion order, so the suffixed files move first and the main
            // file last.
            for ((first, target) in (destination + (source to dest))) {

                if (first.exists()) {
                    if (target.exists()) {
                        Logger.get().warning(WorkDatabaseTags.tag(), "Over-writing contents of ${target}")
                    }
                    val renamed: String
                    // A failed rename is only logged; the loop goes on with the next file.
                    if (first.renameTo(target)) {
                        renamed = "Migrated ${first}to $target"
                    } else {
                        renamed = "Renaming $first to $target failed"
                    }
                    Logger.get().info(WorkDatabaseTags.tag(), renamed)
                }
            }

            return
        } else {
            return
        }
    }

    @JvmStatic
    fun packInts(x: Int, y: Int): Long {
        // x fills the high 32 bits and y the low 32. Masking y stops a negative value from
        // sign-extending, so x=1, y=-1 gives 0x00000001FFFFFFFF.
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun roundPoint(value: Long): Long {
        // Rounds both coordinates read by PointCodec to the nearest whole number and repacks them
        // in the packInts layout.
        val _x = Math.round(PointCodec.x(value)).toInt().toLong()
        val _y = (Math.round(PointCodec.y(value)).toLong() and 0xFFFFFFFFL)
        return (_x shl 32) or _y
    }
}
