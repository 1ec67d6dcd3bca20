/*
 * Stand-in for the app's own server (the .php endpoints under app-server-config/), which is not part
 * of this code and cannot be had: a small HTTPS server on 127.0.0.1:443 that keeps signed-up users
 * and messages in memory. Its key comes from javax.net.ssl.keyStore (keystore.p12 beside this
 * file); the hosts file beside it points the app's host names at this machine.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class AppServer {
    private static HttpsServer server;
    private static final Map<String, Map<String, String>> users = new HashMap<>();
    private static final Map<String, List<String>> messages = new HashMap<>();

    public static synchronized void start() throws Exception {
        if (server != null) return;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/app-server-config/", AppServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        String page = exchange.getRequestURI().getPath().substring("/app-server-config/".length());
        String telephone = form.getOrDefault("telephone", "");
        String reply;
        int status = 200;
        switch (page) {
            case "checkconnection.php":
                reply = "connected";
                break;
            case "sendMessage.php":
                if (blank(form, "name", "telephone", "message")) {
                    reply = "Fill in the name, telephone and message";
                } else {
                    messages.computeIfAbsent(telephone, t -> new ArrayList<>()).add(form.get("message"));
                    reply = "Message sent";
                }
                break;
            case "get_messages.php":
                reply = String.join("_", messages.getOrDefault(telephone, new ArrayList<>()));
                break;
            case "signup.php":
                if (users.containsKey(telephone)) {
                    reply = "The number " + telephone + " is already signed up";
                } else {
                    users.put(telephone, form);
                    reply = "Sign up success";
                }
                break;
            default:
                reply = "Not found";
                status = 404;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean blank(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.getOrDefault(name, "").trim().isEmpty()) return true;
        }
        return false;
    }
}
