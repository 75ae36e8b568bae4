// Stand-in for Play services' ConnectionErrorMessages: getErrorMessage (zac.zad in the served base).
package playservices

import android.content.Context
import com.google.android.gms.common.internal.zac

object ConnectionErrorMessages {
    @JvmStatic
    fun getErrorMessage(context: Context, errorCode: Int): String? = zac.zad(context, errorCode)
}
