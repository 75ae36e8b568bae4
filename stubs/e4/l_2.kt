// Stand-in for Play services' ConnectionErrorMessages: c = getErrorMessage (zac.zad in the served base).
package e4

import android.content.Context
import com.google.android.gms.common.internal.zac

object l_2 {
    @JvmStatic
    fun c(context: Context, errorCode: Int): String? = zac.zad(context, errorCode)
}
