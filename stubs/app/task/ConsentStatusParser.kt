// Stand-in for the measurement consent-status parser: parse maps a consent-string character to its
// status (0 denied, 1 granted, anything else not set).
package app.task

import com.google.android.gms.measurement.internal.zzju

object ConsentStatusParser {
    @JvmStatic
    fun parse(code: Char): zzju = when (code) {
        '0' -> zzju.DENIED
        '1' -> zzju.GRANTED
        else -> zzju.UNINITIALIZED
    }
}
