// Stand-in for datatransport's Priority (transport-api is not served).
package com.google.android.datatransport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
