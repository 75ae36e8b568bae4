// Stand-in for the Analytics connector's event listener (R8-merged): the handler it reports to, and its kind.
package r6

import app.delegate.DelegatingHandler

class b_2(@JvmField val handler: DelegatingHandler, @JvmField val kind: Int)
