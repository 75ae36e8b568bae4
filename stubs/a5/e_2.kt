// Stand-in for Play services' OnCompleteListener on the merged task type.
package a5

import app.tasks.PendingTask

interface e_2 {
    fun onComplete(task: PendingTask<*>)
}
