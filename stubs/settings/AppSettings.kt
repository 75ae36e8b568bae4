// Stand-in for Crashlytics' Settings, kept as the settings JSON it was read from.
package settings

import org.json.JSONObject

class AppSettings(@JvmField val json: JSONObject)
