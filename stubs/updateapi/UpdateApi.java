package updateapi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the web API that the update check posts to, on 127.0.0.1: a POST of
 * key=...&amp;resource=ID gets the version given for that resource as one line; an unknown one, 404.
 */
public class UpdateApi {
    public static HttpServer start(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
            String version = null;
            for (String pair : String.valueOf(body).split("&")) {
                version = pair.startsWith("resource=") ? versions.get(pair.substring(9)) : version;
            }
            byte[] answer = (version == null ? "Unknown resource" : version + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Arguments: PORT RESOURCE=VERSION ... */
    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            versions.put(args[i].split("=")[0], args[i].split("=")[1]);
        }
        start(Integer.parseInt(args[0]), versions);
        System.out.println("Update API on 127.0.0.1:" + args[0] + " answering " + versions);
    }
}
