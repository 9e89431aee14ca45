package sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A null argValues means the query has no arguments; argCount then reports zero and binding does
 * nothing.
 */
class SimpleSqliteQuery(override val sql: String, private val argValues: Array<out Any?>?) : SupportSQLiteQuery {

    constructor(sql: String) : this(sql, null)

    override fun bindTo(statement: SupportSQLiteProgram) {
        bindArgs(statement, argValues)
    }

    override val argCount: Int
        get() = argValues?.size ?: 0

    companion object {
        /**
         * Binds the given arguments of an SQL query to the program.
         *
         * @param statement The program (e.g. a Statement) to bind the arguments to.
         * @param argValues An array of arguments, which can be null, a `byte[]`, a [Float], a [Double],
         * a [Long], an [Int], a [Short], a [Byte], a [String] or a [Boolean]; anything else
         * throws an [IllegalArgumentException].
         */
        @JvmStatic
        fun bindArgs(statement: SupportSQLiteProgram, argValues: Array<out Any?>?) {
            // A null array is not an error; nothing is bound.
            if (argValues == null) {
                return
            }
            // SQLite parameter indexes are 1-based, so the first value binds at index 1.
            var argIndex = 1
            for (bindArg in argValues) {
                bindArgument(statement, argIndex++, bindArg)
            }
        }

        private fun bindArgument(statement: SupportSQLiteProgram, arg: Int, bindArg: Any?) {
            if (bindArg == null) {
                statement.bindNull(arg)
            } else if (bindArg is ByteArray) {
                statement.bindBlob(arg, bindArg)
            } else if (bindArg is Float) {
                // Float widens to Double, the only floating-point binding available.
                statement.bindDouble(arg, bindArg.toDouble())
            } else if (bindArg is Double) {
                statement.bindDouble(arg, bindArg)
            } else if (bindArg is Long) {
                statement.bindLong(arg, bindArg)
            } else if (bindArg is Int) {
                // Int, Short and Byte widen to Long, the only integer binding available.
                statement.bindLong(arg, bindArg.toLong())
            } else if (bindArg is Short) {
                statement.bindLong(arg, bindArg.toLong())
            } else if (bindArg is Byte) {
                statement.bindLong(arg, bindArg.toLong())
            } else if (bindArg is String) {
                statement.bindString(arg, bindArg)
            } else if (bindArg is Boolean) {
                // Boolean is stored as the integer 1 or 0.
                statement.bindLong(arg, if (bindArg) 1 else 0)
            } else {
                // Any other type, such as a Char or a List, fails here.
                throw IllegalArgumentException(
                    "Cannot bind " +
                        bindArg +
                        " at index " +
                        arg +
                        " Supported types: " +
                        "Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }
}
