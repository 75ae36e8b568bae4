// Stand-in for Crashlytics' FileStore: its root directory.
package storage

class FileStorage(@JvmField val rootDir: Any?)
