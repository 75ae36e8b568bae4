// Stand-in for firebase-components' OptionalProvider: the provided value, or UNSET, and the waiting handler.
package components

import app.inject.DeferredHandler

class OptionalValueProvider {
    @JvmField
    var delegate: Any? = UNSET
    @JvmField
    var handler: DeferredHandler? = null

    companion object {
        @JvmField
        val UNSET = Any()
    }
}
