// Stand-in for OkHttp's Headers (its array constructor is not public): the flattened name/value pairs.
package okhttp3

class FlatHeaders(@JvmField val namesAndValues: Array<String>)
