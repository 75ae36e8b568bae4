// Stand-in for the update client's request interceptor (kind 0; what it adds is not in the code): passes each request on.
package updates;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    public RequestInterceptor(int kind) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
