// Stand-in for Play services' ICancelToken binder interface.
package binder

interface CancelToken
