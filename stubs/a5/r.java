// Stand-in for Play services' task executor type.
package a5;

import java.util.concurrent.Executor;

public interface r extends Executor {
}
