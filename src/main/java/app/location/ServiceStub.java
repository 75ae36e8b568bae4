package app.location;

/**
 * Abstract base for local ServiceInterface implementations, built on BaseStub with null and
 * NO_FLAGS.
 */
public abstract class ServiceStub extends com.google.android.gms.internal.location.BaseStub implements ServiceInterface {

  public static final int NO_FLAGS = 0;

  protected ServiceStub() {
    super(null, NO_FLAGS);
  }
}
