// Stand-in for the Analytics connector's listener, held by a kind-12 DelegatingHandler.
package n2

interface e_2
