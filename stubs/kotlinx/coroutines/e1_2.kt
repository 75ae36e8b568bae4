// Stand-in for kotlinx's Job under its R8 name.
package kotlinx.coroutines

interface e1_2
