// Stand-in for a play-services-location internal: the location client; B removes a listener by key.
package com.google.android.gms.internal.location

import notifier.CallbackKey
import tasks.TaskSource

interface n_2 {
    fun B(key: CallbackKey, flag: Boolean, source: TaskSource)
}
