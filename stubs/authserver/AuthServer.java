// Stand-in for the auth API server, which is a sign-in service and is not rebuilt here. It answers
// POST /auth/phone-number with a JSON body {"phone_number", "token"}: a number not in international
// form ("+" and 8 to 15 digits) gets status 400 and a message; any other number is kept for the
// token and a new token is answered. It listens on the loopback address only.
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class AuthServer {
    private static final Pattern INTERNATIONAL_NUMBER = Pattern.compile("\\+[0-9]{8,15}");

    private final HttpServer server;
    private final Map<String, String> phoneNumbers = new ConcurrentHashMap<>();

    /**
     * Starts the server on the given port of the loopback address; 0 picks a free port.
     */
    public AuthServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth/phone-number", this::savePhoneNumber);
        server.start();
    }

    /** The base address to give the client, e.g. http://127.0.0.1:40123. */
    public String address() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** The number last kept for the token, or null. */
    public String phoneNumberFor(String token) {
        return phoneNumbers.get(token);
    }

    public void stop() {
        server.stop(0);
    }

    private void savePhoneNumber(HttpExchange exchange) throws IOException {
        int status;
        Map<String, String> answer;
        try {
            JSONObject request = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String phoneNumber = request.getString("phone_number");
            if (INTERNATIONAL_NUMBER.matcher(phoneNumber).matches()) {
                phoneNumbers.put(request.getString("token"), phoneNumber);
                status = 200;
                answer = Map.of("token", UUID.randomUUID().toString());
            } else {
                status = 400;
                answer = Map.of("message", "Phone number " + phoneNumber
                        + " is not in international form: + and 8 to 15 digits");
            }
        } catch (JSONException e) {
            status = 400;
            answer = Map.of("message", "Bad request: " + e.getMessage());
        }
        byte[] body = new JSONObject(answer).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server from the command line: {@code AuthServer [port]}. */
    public static void main(String[] args) throws IOException {
        AuthServer server = new AuthServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("auth server stand-in at " + server.address());
    }
}
