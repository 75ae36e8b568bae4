// Stand-in for a play-services-location internal: a current-location request (its task source and its client).
package com.google.android.gms.internal.location

class CurrentLocationRequest(@JvmField val taskSource: Any?, @JvmField val client: Any?)
