// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (left out with Room): v = getWritableDatabase.
package androidx.sqlite.db

interface SupportSQLiteOpenHelper {
    fun v(): SupportSQLiteDatabase
}
