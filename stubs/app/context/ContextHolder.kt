// Stand-in for a Dagger module holding the application context (R8-merged).
package app.context

class ContextHolder(@JvmField val context: Any?)
