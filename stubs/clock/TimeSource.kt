// Stand-in for Crashlytics' CurrentTimeProvider.
package clock

interface TimeSource
