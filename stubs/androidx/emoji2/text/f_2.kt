// Stand-in for Play services' ListenerHolder: b = the listener, or null once cleared.
package androidx.emoji2.text

class f_2(@JvmField var b: Any?)
