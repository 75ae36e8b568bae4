// Stand-in for kotlinx-coroutines-android's HandlerContext (internal there).
package kotlinx.coroutines.android

import kotlinx.coroutines.u0_2

abstract class c_2 : u0_2()
