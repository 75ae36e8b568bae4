// Stand-in for androidx.sqlite's FrameworkSQLiteStatement (left out with Room): a compiled SQLite statement.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement

class FrameworkSQLiteStatement(@JvmField val delegate: SQLiteStatement)
