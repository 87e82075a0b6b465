/*
 * Runs the REST API on the JDK's built-in HTTP server for the life of the application. The startup
 * observer binds the configured port, mounts the three injected resource beans through a Jersey
 * container on the root context, and starts serving. The shutdown observer stops the server that
 * the startup observer stored in the field.
 */
package io.torridex.registry.rest.v2;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.glassfish.jersey.jdkhttp.JdkHttpHandlerContainer;
import org.glassfish.jersey.server.ContainerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Serves the REST resources on the JDK's HTTP server from start to shutdown. Where registry.auth.users lists
 * name:password pairs, every request needs HTTP Basic credentials of one of them: a stand-in for a real sign-in
 * service.
 */
@Singleton
public class RegistryServer {

    @ConfigProperty(name = "registry.http.port", defaultValue = "8080")
    int port;
    @ConfigProperty(name = "registry.auth.users")
    Optional<List<String>> authUsers;
    @Inject
    SystemResourceImpl system;
    @Inject
    SearchResourceImpl search;
    @Inject
    UsersResourceImpl users;

    HttpServer server;

    void start(@Observes StartupEvent event) throws IOException {
        ResourceConfig config = new ResourceConfig().registerInstances(system, search, users);
        // Backlog 0 asks for the system default. If the port is already taken this throws, and the
        // failed startup observer keeps the application from starting.
        server = HttpServer.create(new InetSocketAddress(port), 0);
        HttpContext context = server.createContext("/",
                ContainerFactory.createContainer(JdkHttpHandlerContainer.class, config));
        // The authenticator is set before start, so no request is served unchecked. A pair matches
        // only as the exact text name:password: with bob:pw configured, bob with pw passes while
        // bob with secret gets 401.
        authUsers.ifPresent(pairs -> context.setAuthenticator(new BasicAuthenticator("registry") {
            @Override
            public boolean checkCredentials(String username, String password) {
                return pairs.contains(username + ":" + password);
            }
        }));
        server.start();
    }

    void stop(@Observes ShutdownEvent event) {
        // A delay of 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
