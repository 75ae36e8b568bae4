// Stand-in for Crashlytics' SettingsV3JsonTransform.
package transform

import clock.TimeSource
import org.json.JSONObject
import settings.AppSettings
import settings.SettingsParser

class VersionThreeTransform(flags: Int) : SettingsParser {
    /**
     * Time is ignored here, while Crashlytics derives the settings expiry from it.
     */
    override fun parse(time: TimeSource, json: JSONObject) = AppSettings(json)
}
