// Stand-in for a queued network request (Volley's Request).
package requests

class Request
