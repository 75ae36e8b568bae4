// Stand-in for Play services' OnSuccessListener<Void> of a cancellation token: onCancelResult = onSuccess.
package tasks

interface SuccessCallback {
    fun onCancelResult(result: Any?)
}
