/*
 * Receives a result code as an Object, as GuardedCallback passes it when success is false.
 */
package app.ui;

public interface ResultCallback {

	void onResult(Object resultCode);

}
