// Stand-in for Play services' OnCompleteListener (R8-renamed) on the merged task type.
package a5

import app.tasks.PendingTask

interface e_2 {
    fun onComplete(task: PendingTask<*>)
}
