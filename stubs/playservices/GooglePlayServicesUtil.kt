// Stand-in for Play services' updating check: whether Play services may be updating now.
package playservices

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesUtilLight

object GooglePlayServicesUtil {
    @JvmStatic
    fun isPlayServicesPossiblyUpdating(context: Context): Boolean = GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, 18)
}
