// Stand-in for kotlinx's CoroutineDispatcher.
package kotlinx.coroutines

abstract class u0_2
