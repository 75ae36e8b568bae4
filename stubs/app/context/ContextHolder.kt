// Stand-in for a Dagger module holding the application context.
package app.context

class ContextHolder(@JvmField val context: Any?)
