// Stand-in for Crashlytics' Analytics-connector bridge (R8-renamed): a is the registrar handler, whose target is the SDK.
package q6

import app.delegate.DelegatingHandler

class b_2(@JvmField val a: DelegatingHandler)
