// Stand-in for Play services' ListenerHolder: the listener, or null once cleared.
package playservices

class ListenerHolder(@JvmField var listener: Any?)
