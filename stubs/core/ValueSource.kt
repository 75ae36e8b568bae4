// Stand-in for an unidentified library pair holder: its primary and secondary values.
package core

class ValueSource(@JvmField val primary: Any?, @JvmField val secondary: Any?)
