// Stand-in for an unidentified R8-merged library pair holder: its primary and secondary values.
package core

class ValueSource(@JvmField val primary: Any?, @JvmField val secondary: Any?)
