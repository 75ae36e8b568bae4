// Stand-in for kotlinx's Job.
package kotlinx.coroutines

interface e1_2
