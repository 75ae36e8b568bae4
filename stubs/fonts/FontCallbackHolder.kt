// Stand-in for an androidx font-loading holder: the callback waiting for the typeface.
package fonts

class FontCallbackHolder(@JvmField val callback: Any?)
