// Stand-in for Gson's ObjectConstructor: n = construct.
package com.google.gson.internal

interface j {
    fun n(): Any
}
