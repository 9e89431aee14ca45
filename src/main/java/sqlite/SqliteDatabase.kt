package sqlite

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import android.util.Pair
import androidx.annotation.RequiresApi
import java.io.Closeable
import java.util.Locale

/**
 * Closeable, so close() or use() releases it; members marked JELLY_BEAN need an API-level check
 * before calling on older devices.
 */
interface SqliteDatabase : Closeable {
    /** Updates rows in the database. */
    fun updateRows(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out Any?>?
    ): Int

    /** Inserts a row into the database. */
    @Throws(SQLException::class)
    fun insertRow(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    /** Returns a cursor over the result set and handles any cancellation. */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun queryWithCancellation(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor

    /** Returns a cursor over the result set. */
    fun queryCursor(query: String): Cursor

    /** Returns a cursor over the result set. */
    fun rawQuery(query: SupportSQLiteQuery): Cursor

    fun compileStatement(sql: String): SupportSQLiteStatement

    /**
     * Declared to throw SQLException; bindArgs is non-null here, unlike executeSqlDefault.
     */
    @Throws(SQLException::class)
    fun executeSqlWithArgs(sql: String, bindArgs: Array<out Any?>)

    fun rawQueryWithArgs(sql: String, bindArgs: Array<out Any?>): Cursor

    /** Executes the given sql against the database. */
    @Throws(SQLException::class)
    fun execSql(sql: String)

    /**
     * Requires JELLY_BEAN or later; guard calls on older API levels.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun enableWriteAheadLogging()

    /** Begins a transaction with a custom [SQLiteTransactionListener]. */
    fun beginTransactionWithListener(listener: SQLiteTransactionListener)

    fun beginTransactionNonExclusive(listener: SQLiteTransactionListener)

    /** Locale for sorting and formatting. */
    fun setLocale(locale: Locale)

    fun setMaxSqlCacheSize(cacheSize: Int)

    /**
     * Sets the database version.
     *
     * @param version the new database version.
     */
    fun setVersion(version: Int)

    /**
     * Retrieves the database version.
     *
     * @return the database version.
     */
    val version: Int

    /**
     * The limit is in bytes; maximumSize reads it back.
     */
    fun setMaximumSize(numBytes: Long)

    val maximumSize: Long

    /**
     * The limit is in pages, not bytes; with a 4096-byte pageSize, 100 pages allow 409,600 bytes.
     */
    fun setMaxPageCount(numPages: Long): Long

    val pageSize: Long

    /** Deletes rows in the database. */
    fun deleteRows(table: String, whereClause: String?, whereArgs: Array<out Any?>?): Int

    /** Begins a transaction. */
    fun beginTransaction()

    /** Ends a transaction. */
    fun endTransaction()

    /**
     * Requires JELLY_BEAN or later, like the other annotated members.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun setForeignKeyConstraintsEnabled(enabled: Boolean)

    fun setTransactionSuccessful()

    val path: String?

    fun yieldTransactionIfContended()

    /** Checks for transaction on the database. */
    fun isInTransaction(): Boolean

    /**
     * @return true if read-only mode is enabled on the database.
     */
    val isReadOnlyDb: Boolean

    val isOpenForReading: Boolean

    /**
     * @return true if the database is currently locked.
     */
    fun isDatabaseLocked(): Boolean

    /**
     * @return true if the current thread is holding the database lock.
     */
    val isDbLockedByCurrentThread: Boolean

    /** Gets the attached databases for this connection. */
    fun getAttachedDbs(): List<Pair<String?, String?>?>?

    fun isDatabaseIntegrityOk(): Boolean

    fun yieldIfContendedSafely(sleepAfterYieldDelay: Long): Boolean

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun isWriteAheadLoggingEnabled(): Boolean

    /**
     * Defaults to false, so implementations without a cache need not override it.
     */
    fun isCacheEnabled(): Boolean {
        return false
    }

    fun needUpgrade(newVersion: Int): Boolean

    /**
     * The default always throws UnsupportedOperationException; only implementations that override
     * it accept this call, and bindArgs may be null.
     */
    fun executeSqlDefault(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    fun isOpen(): Boolean
}
