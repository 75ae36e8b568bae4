// Stand-in for Crashlytics' DefaultSettingsJsonTransform.
package defaults

import clock.TimeSource
import org.json.JSONObject
import settings.AppSettings
import settings.SettingsParser

class DefaultTransform(flags: Int) : SettingsParser {
    /**
     * Unlike the Crashlytics transform, this stub ignores the time and keeps the JSON unparsed.
     */
    override fun parse(time: TimeSource, json: JSONObject) = AppSettings(json)
}
