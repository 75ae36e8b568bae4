// Stand-in for Room's RoomDatabase (room-runtime is left out: its SharedSQLiteStatement clashes).
package androidx.room

import android.os.Looper
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomDatabase {
    fun assertNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" }
    }

    /** This stand-in has no suspending transactions, so there is nothing to assert. */
    fun assertNotSuspendingTransaction() {
    }

    abstract fun getOpenHelper(): SupportSQLiteOpenHelper
}
