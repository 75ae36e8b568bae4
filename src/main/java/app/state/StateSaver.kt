/*
 * Saves state in one of two modes fixed by the constructor. Mode 0 wraps an activity, and its
 * saveState returns an empty bundle. Mode 1 registers itself with the state registry and saves its
 * string set as a list under "classes_to_restore".
 */
package app.state

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.savedstate.StateProvider
import app.savedstate.StateRegistry

import java.util.ArrayList
import java.util.LinkedHashSet

class StateSaver : StateProvider {
    @JvmField
    val mode: Int
    @JvmField
    val target: Any

    constructor(activity: AppCompatActivity) {
        mode = 0
        target = activity
    }

    constructor(registry: StateRegistry) {
        mode = 1
        // Starts empty; saveState copies whatever names it holds into the list in insertion order.
        target = LinkedHashSet<String>()
        registry.register("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // only the delegate is looked up; nothing is stored for the activity
                (target as AppCompatActivity).delegate
                return bundle
            }
            else -> {
                val restoredClassNames = target as Set<String>
                val bundle = Bundle()
                bundle.putStringArrayList("classes_to_restore", ArrayList(restoredClassNames))
                return bundle
            }
        }
    }
}
