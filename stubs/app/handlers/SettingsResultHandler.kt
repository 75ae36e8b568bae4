// Stand-in for Crashlytics' settings-loaded continuation: the controller it belongs to.
package app.handlers

class SettingsResultHandler(@JvmField val controller: Any?)
