// Stand-in for androidx.sqlite's SupportSQLiteDatabase (left out with Room): d = compileStatement.
package androidx.sqlite.db

import androidx.sqlite.db.framework.FrameworkSQLiteStatement

interface SupportSQLiteDatabase {
    fun d(sql: String): FrameworkSQLiteStatement
}
