/*
 * Abstract base for local ClientInterface implementations, built on BaseStub with null and
 * NO_FLAGS.
 */
package app.location;

public abstract class ClientStub extends com.google.android.gms.internal.location.BaseStub implements ClientInterface {

  public static final int NO_FLAGS = 0;

  protected ClientStub() {
    super(null, NO_FLAGS);
  }
}
