// Stand-in for the rating web API (not served): GET /?uuid=<uuid> answers 200 with
// {"rating": <number>} for a UUID in the data file of uuid=rating lines, and 404 for any other.
// Usage: RatingApiServer <port, 0 for any free one> <data file>
package ratingapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class RatingApiServer {
    public static void main(String[] args) throws IOException {
        Map<String, Double> ratings = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            int eq = line.indexOf('=');
            if (eq > 0) ratings.put(line.substring(0, eq).trim().toLowerCase(), Double.parseDouble(line.substring(eq + 1).trim()));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            Double rating = query != null && query.startsWith("uuid=") ? ratings.get(query.substring(5).toLowerCase()) : null;
            byte[] body = (rating == null ? "{\"error\": \"not found\"}" : "{\"rating\": " + rating + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(rating == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Rating API on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
