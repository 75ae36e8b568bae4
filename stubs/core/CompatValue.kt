// Stand-in for an unidentified R8-merged library pair: the converted primary and secondary values.
package core

class CompatValue(@JvmField val first: Any?, @JvmField val second: Any?)
