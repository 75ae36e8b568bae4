// Stand-in for firebase-common's scheduled-callable holder: the future its result goes to.
package results

import concurrency.SettableResult

class FutureHolder(@JvmField val future: SettableResult<*>)
