// Stand-in for Play services' LifecycleFragment.
package d4

import android.content.Intent

interface e_2 {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
