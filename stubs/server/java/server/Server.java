package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: JSON over HTTP on a loopback port, working on an in-memory
 * {@link Store} seeded from seed.json. Every class server.routes.*Routes registers its endpoints.
 * Start it in-process with {@link #start(int)} (0 = a free port), or alone with main.
 */
public class Server {
    /** The setting that gives the port: system property server.port (main's default 8089). */
    public static final String PORT_PROPERTY = "server.port";

    public final Store store;
    private final Router router = new Router();
    private final HttpServer http;

    private Server(int port, Store store) throws IOException {
        this.store = store;
        for (Router.Routes routes : findRoutes()) routes.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static Server start(int port) throws IOException { return new Server(port, Store.seeded()); }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL that the app's network config should name. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdown();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Router.Response response;
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? null : v.get(0)));
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Router.Request request = new Router.Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(), headers, new String(bytes, StandardCharsets.UTF_8), store);
            request.bytes = bytes;
            response = router.dispatch(request);
        } catch (RuntimeException e) {
            response = Router.Response.error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = response.raw != null ? response.raw : Store.GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.raw != null ? response.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Every class named *Routes in package server.routes (one file per part). */
    private static java.util.List<Router.Routes> findRoutes() {
        java.util.List<Router.Routes> found = new java.util.ArrayList<>();
        try {
            URL dir = Server.class.getClassLoader().getResource("server/routes");
            String[] names = dir == null ? new String[0] : new File(dir.toURI()).list();
            java.util.Arrays.sort(names);
            for (String name : names) {
                if (!name.endsWith("Routes.class") || name.contains("$")) continue;
                Class<?> cls = Class.forName("server.routes." + name.substring(0, name.length() - 6));
                found.add((Router.Routes) cls.getDeclaredConstructor().newInstance());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the routes", e);
        }
        return found;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8089);
        Server server = start(port);
        System.out.println("Server stand-in listening on " + server.baseUrl());
    }
}
