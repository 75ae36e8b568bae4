// Stand-in for firebase-common's CustomThreadFactory settings: thread priority and StrictMode policy.
package concurrency

import android.os.StrictMode

class ThreadSettings(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
