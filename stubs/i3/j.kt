// Stand-in for a queued network request (Volley's Request, R8-renamed).
package i3

class j
