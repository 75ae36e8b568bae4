// Stand-in for a Provider as R8 merged it (firebase-components' Provider, Dagger's provider): get() gives the value.
package app.inject

interface ValueProvider {
    fun get(): Any?
}
