// Stand-in for a Provider (firebase-components' Provider, Dagger's provider): get() gives the value.
package app.inject

interface ValueProvider {
    fun get(): Any?
}
