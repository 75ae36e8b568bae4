// Stand-in for Play services' LifecycleDelegate of a deferred lifecycle helper.
package app.lifecycle

interface DelegateHandle
