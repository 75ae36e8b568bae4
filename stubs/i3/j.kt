// Stand-in for a queued network request (Volley's Request).
package i3

class j
