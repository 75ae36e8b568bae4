// Stand-in for a renamed Firebase Installations internal: time.Clock.
package app.time;

public interface Clock {
}
