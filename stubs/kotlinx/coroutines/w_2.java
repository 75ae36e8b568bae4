// Stand-in for a kotlinx-coroutines internal: hands an uncaught exception to the coroutine handler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class w_2 {
    public static void a(Throwable exception, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
