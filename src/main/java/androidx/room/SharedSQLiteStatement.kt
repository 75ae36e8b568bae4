/*
 * Shares one lazily compiled statement for a query among callers, one at a time, and compiles a
 * fresh one whenever it is taken. Callers pair acquire with release; only handing back the shared
 * instance frees it.
 */
package androidx.room

import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSQLiteStatement(@JvmField val database: RoomDatabase) {
    // whether the cached statement is currently handed out
    @JvmField
    val inUse = AtomicBoolean(false)
    private val stmt by lazy {
        createNewStatement()
    }

    abstract fun createQuery(): String

    fun acquire(): FrameworkSQLiteStatement {
        database.assertNotMainThread()
        // The atomic swap lets exactly one caller claim the cached statement at a time.
        return if (inUse.compareAndSet(false, true)) {
            stmt
        } else {
            createNewStatement()
        }
    }

    fun createNewStatement(): FrameworkSQLiteStatement {
        val query = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.getOpenHelper().writableDatabase.compileStatement(query)
    }

    fun release(statement: FrameworkSQLiteStatement) {
        // Statements compiled on contention are not tracked, so releasing one leaves the flag
        // unchanged.
        if (statement === stmt) {
            inUse.set(false)
        }
    }
}
