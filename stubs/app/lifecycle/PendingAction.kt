// Stand-in for Play services' DeferredLifecycleHelper.zaa: a lifecycle step waiting for the delegate.
package app.lifecycle

interface PendingAction {
    fun run()
}
