/*
 * Stand-in for the maker's data server, which can't be had here: a small HTTP server on 127.0.0.1,
 * on a port chosen at start, serving one folder. GET /data/getOssUrlByDataId?dataId=ID answers
 * {"code":10000,"data":"<address of ID.json>"} when the folder has ID.json, else another code with
 * a msg; GET /files/NAME serves the folder's file NAME, where ${base} in a JSON file stands for
 * this server's address.
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class DataServer implements Closeable {

    private final HttpServer server;
    private final Path folder;
    public final String base;

    public DataServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/data/getOssUrlByDataId", this::lookUp);
        server.createContext("/files/", this::serve);
        server.start();
    }

    private void lookUp(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query == null ? "" : query.replaceFirst("^(.*&)?dataId=([^&]*).*$", "$2");
        String body = Files.isRegularFile(folder.resolve(id + ".json"))
                ? "{\"code\":10000,\"data\":\"" + base + "/files/" + id + ".json\"}"
                : "{\"code\":40004,\"msg\":\"no data for " + id + "\"}";
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        if (file.toString().endsWith(".json")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, bytes);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
