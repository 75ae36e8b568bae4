// Stand-in for kotlinx's CoroutineDispatcher under its R8 name.
package kotlinx.coroutines

abstract class u0_2
