// Stand-in for a Play services lifecycle delegate source.
package app.lifecycle

interface DelegateSource
