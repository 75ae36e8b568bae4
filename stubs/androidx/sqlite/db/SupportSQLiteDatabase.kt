// Stand-in for androidx.sqlite's SupportSQLiteDatabase (left out with Room).
package androidx.sqlite.db

import androidx.sqlite.db.framework.FrameworkSQLiteStatement

interface SupportSQLiteDatabase {
    fun compileStatement(sql: String): FrameworkSQLiteStatement
}
