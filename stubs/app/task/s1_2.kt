// Stand-in for the measurement consent-status parser (R8-renamed): c maps a one-character code to its status.
package app.task

import com.google.android.gms.measurement.internal.zzju

object s1_2 {
    @JvmStatic
    fun c(code: Char): zzju = zzju.values().firstOrNull { it.code == code } ?: zzju.UNINITIALIZED
}
