// Stand-in for a play-services-location internal: the location client; removeListener removes a listener by key.
package com.google.android.gms.internal.location

import notifier.CallbackKey
import tasks.TaskSource

interface LocationServiceClient {
    fun removeListener(key: CallbackKey, flag: Boolean, source: TaskSource)
}
