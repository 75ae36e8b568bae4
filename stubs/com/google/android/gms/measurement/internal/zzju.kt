// Stand-in for a measurement consent status (measurement is not served), with its one-character code.
package com.google.android.gms.measurement.internal

enum class zzju(val code: Char) { UNINITIALIZED('-') }
