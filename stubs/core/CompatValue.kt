// Stand-in for an unidentified library pair: the converted primary and secondary values.
package core

class CompatValue(@JvmField val first: Any?, @JvmField val second: Any?)
