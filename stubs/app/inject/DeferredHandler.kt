// Stand-in for firebase-components' Deferred.DeferredHandler: handle(provider) once the provider is available.
package app.inject

interface DeferredHandler {
    fun handle(provider: ValueProvider)
}
