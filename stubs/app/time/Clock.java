// Stand-in for a Firebase Installations internal: time.Clock.
package app.time;

public interface Clock {
}
