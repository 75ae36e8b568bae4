// Stand-in for Play services' updating check: c = whether Play services may be updating now.
package c4

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesUtilLight

object f_2 {
    @JvmStatic
    fun c(context: Context): Boolean = GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, 18)
}
