// Stand-in for the outside device-token registration server that LogToken posts to. It serves
// HTTPS with the certificate in stubs/tokenserver.p12 (password "changeit"), registers the
// form-encoded tokens posted to /registertokens, and answers {"success":1}, or {"success":0} when
// no token came. The JVM's jdk.net.hosts.file setting (stubs/hosts) points the server's host name
// at this machine. Run: java -cp target/classes tokenserver.TokenServer [port]
package tokenserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TokenServer {

    private final HttpsServer server;
    private final List<Map<String, String>> registered = Collections.synchronizedList(new ArrayList<>());

    public TokenServer(int port, String keyStoreFile) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/registertokens", exchange -> {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = form.get("device_token");
            int success = 0;
            if ("POST".equals(exchange.getRequestMethod()) && token != null && !token.isEmpty()) {
                registered.add(form);
                success = 1;
            }
            byte[] reply = ("{\"success\":" + success + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    public TokenServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms registered so far, one a token. */
    public List<Map<String, String>> registered() {
        return new ArrayList<>(registered);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        new TokenServer(port, "stubs/tokenserver.p12").start();
        System.out.println("token server on port " + port);
    }
}
