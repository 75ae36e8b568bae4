// Stand-in for Play services' task executor type (R8-renamed).
package a5;

import java.util.concurrent.Executor;

public interface r extends Executor {
}
