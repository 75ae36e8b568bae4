// Stand-in for Gson's ObjectConstructor (R8-renamed): n = construct.
package com.google.gson.internal

interface j {
    fun n(): Any
}
