// Stand-in for a play-services-location internal: a current-location request (c = its task source, q = its client).
package com.google.android.gms.internal.location

class d_2(@JvmField val c: Any?, @JvmField val q: Any?)
