// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (left out with Room).
package androidx.sqlite.db

interface SupportSQLiteOpenHelper {
    val writableDatabase: SupportSQLiteDatabase
}
