// Stand-in for an androidx font-loading holder: q = the callback waiting for the typeface.
package j1

class a_2(@JvmField val q: Any?)
