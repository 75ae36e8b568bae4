// Stand-in for Room's RoomDatabase under these member names (room-runtime is left out: its SharedSQLiteStatement clashes).
package androidx.room

import android.os.Looper
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomDatabase {
    /** assertNotMainThread */
    fun a() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" }
    }

    /** assertNotSuspendingTransaction: this stand-in has no suspending transactions, so there is nothing to assert. */
    fun b() {
    }

    /** getOpenHelper */
    abstract fun g(): SupportSQLiteOpenHelper
}
