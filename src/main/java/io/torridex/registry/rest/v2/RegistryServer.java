package io.torridex.registry.rest.v2;

import com.sun.net.httpserver.HttpServer;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.glassfish.jersey.jdkhttp.JdkHttpHandlerContainer;
import org.glassfish.jersey.server.ContainerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Serves the REST resources on the JDK's HTTP server from start to shutdown.
 */
@Singleton
public class RegistryServer {

    @ConfigProperty(name = "registry.http.port", defaultValue = "8080")
    int port;
    @Inject
    SystemResourceImpl system;
    @Inject
    SearchResourceImpl search;

    HttpServer server;

    void start(@Observes StartupEvent event) throws IOException {
        ResourceConfig config = new ResourceConfig().registerInstances(system, search);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ContainerFactory.createContainer(JdkHttpHandlerContainer.class, config));
        server.start();
    }

    void stop(@Observes ShutdownEvent event) {
        server.stop(0);
    }
}
