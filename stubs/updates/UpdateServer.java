// Stand-in for the maker's update server: serves app/version/<key> as <key>.json, and other files, from its folder.
package updates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class UpdateServer implements HttpHandler {
    private final File folder;
    public final HttpServer server;

    /** Starts serving folder on 127.0.0.1 at port (0 takes a free one). */
    public UpdateServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address to give the app as its update server. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = new File(path).getName() + (path.startsWith("/app/version/") ? ".json" : "");
        File file = new File(folder, name);
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Serves the folder named first on the port named second (8080 if none) until stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println(new UpdateServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080).address());
    }
}
