// Stand-in for OkHttp's Headers: the flattened name/value pairs.
package okhttp3

class n_2(@JvmField val namesAndValues: Array<String>)
