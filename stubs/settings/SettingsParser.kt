// Stand-in for Crashlytics' SettingsJsonTransform.
package settings

import clock.TimeSource
import org.json.JSONObject

interface SettingsParser {
    fun parse(time: TimeSource, json: JSONObject): AppSettings
}
