// Stand-in for a Play services lifecycle delegate source (R8-merged).
package app.lifecycle

interface DelegateSource
