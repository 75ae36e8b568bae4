// Stand-in for profileinstaller's delayed-install runnable; kind 1 writes the profile.
package app.profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class ProfileWriteTask(private val context: Context, kind: Int) : Runnable {
    override fun run() = ProfileInstaller.writeProfile(context)
}
