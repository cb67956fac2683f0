package com.cyvinix.one4widgets;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** A web service on this machine for the tests: answers every path with one status and body. */
public final class LocalServer implements AutoCloseable {
    private static final String PASSWORD = "changeit";
    public final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    public LocalServer(int status, String body) throws IOException {
        this(status, body, false);
    }

    /** With [https], over https with the certificate of {@link #trustLocalhost} (for code that takes https addresses only). */
    public LocalServer(int status, String body, boolean https) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        server = https ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
        if (https) {
            try (InputStream in = new FileInputStream(System.getProperty("one4widgets.test.keys"))) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(in, PASSWORD.toCharArray());
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, PASSWORD.toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tls));
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        server.createContext("/", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().toString());
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * Has keytool make a certificate for localhost and sets the JVM to trust it alone, once per JVM. Call it
     * before the first TLS use (a test class's static initializer): the code's HTTP clients take their trust
     * when they are built.
     */
    public static synchronized void trustLocalhost() {
        if (System.getProperty("one4widgets.test.keys") != null) {
            return;
        }
        try {
            File dir = Files.createTempDirectory("localhost").toFile();
            File keys = new File(dir, "localhost.p12");
            File cert = new File(dir, "localhost.pem");
            File trust = new File(dir, "trust.p12");
            keytool("-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost", "-keystore", keys.getPath());
            keytool("-exportcert", "-rfc", "-alias", "localhost", "-keystore", keys.getPath(), "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "localhost", "-file", cert.getPath(), "-keystore", trust.getPath());
            System.setProperty("one4widgets.test.keys", keys.getPath());
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void keytool(String... arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
        command.addAll(List.of(arguments));
        command.addAll(List.of("-storetype", "PKCS12", "-storepass", PASSWORD));
        Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
    }

    /** The base address, e.g. http://localhost:40123 */
    public String url() {
        return (server instanceof HttpsServer ? "https" : "http") + "://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
