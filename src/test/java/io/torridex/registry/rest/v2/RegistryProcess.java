/*
 * Runs the packaged application as a separate JVM for end-to-end tests and talks to it over HTTP.
 * The constructor launches it with a port and extra system properties, capturing its output in a
 * temporary log. start picks a free port and polls until the server answers; tests then call get
 * or send, read output, or expect a failed start. close ends the process and deletes the log, so
 * each instance is closed, as the tests' try-with-resources blocks do.
 */
package io.torridex.registry.rest.v2;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The packaged program, started as users start it, on the given port with -D settings.
 */
class RegistryProcess implements AutoCloseable {

    static final ObjectMapper MAPPER = new ObjectMapper();

    final int port;
    final Process process;
    final Path log;

    RegistryProcess(int port, String... settings) throws IOException {
        this.port = port;
        // The port setting and the -D settings come before -jar, so they become system properties
        // of the program rather than its arguments.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-Dregistry.http.port=" + port));
        command.addAll(List.of(settings));
        // Requires the application to be packaged beforehand into target/quarkus-app.
        command.addAll(List.of("-jar", new File("target/quarkus-app/quarkus-run.jar").getAbsolutePath()));
        log = Files.createTempFile("registry", ".log");
        // Output and errors go to one file, which output can read at any time and which cannot
        // fill up and stall the process the way an unread pipe can.
        process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    }

    /** Starts the program on a free port and waits until it answers HTTP. */
    static RegistryProcess start(String... settings) throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed right away so the program
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RegistryProcess registry = new RegistryProcess(port, settings);
        // Up to 300 tries 100 ms apart, about 30 seconds. Any HTTP response counts as answering,
        // even 401 when sign-in is required, because only a failed connection throws.
        for (int i = 0; i < 300; i++) {
            try {
                registry.send(registry.request("/apis/registry/v2/system/info"));
                return registry;
            } catch (IOException notYet) {
                // Fails at once with the log if the program has already exited.
                if (!registry.process.isAlive()) {
                    fail("the program stopped: " + registry.output());
                }
                Thread.sleep(100);
            }
        }
        registry.close();
        throw new AssertionError("the program did not answer: " + registry.output());
    }

    HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** GETs the path, expects 200 and returns the JSON it answers. */
    JsonNode get(String path) throws Exception {
        HttpResponse<String> response = send(request(path));
        assertTrue(response.statusCode() == 200, response.statusCode() + " " + response.body());
        return MAPPER.readTree(response.body());
    }

    /** Waits for the program to exit and checks that its start failed. */
    void assertStartFails() throws Exception {
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertNotEquals(0, process.exitValue());
        assertTrue(output().contains("Failed to start quarkus"), output());
    }

    String output() throws IOException {
        return Files.readString(log);
    }

    @Override
    public void close() throws Exception {
        // Waiting for exit lets the process finish writing before the log is deleted.
        process.destroy();
        process.waitFor();
        Files.delete(log);
    }
}
