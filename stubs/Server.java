// Stand-in for the app's backend server, which cannot be had here (JDK only).
// Start from the project's root: java stubs/Server.java [port], port 8080 unless told.
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Server {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String base = "http://localhost:" + port;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println(exchange.getRequestMethod() + " " + path);
            String body = "{\"code\": 0}";
            if (path.matches("/domain/(main|spare)")) {
                body = String.format("{\"code\": 0, \"data\": {\"hosts\": {\"ssp\": \"%1$s/ssp\", \"popup\": \"%1$s/popup\","
                        + " \"game\": \"%1$s/game\", \"shell\": \"%1$s\"}}}", base);
            } else if (path.equals("/outer/notify/info")) {
                body = "{\"code\": 0, \"data\": " + Files.readString(Path.of("stubs/notify.json")) + "}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Listening on " + base);
    }
}
