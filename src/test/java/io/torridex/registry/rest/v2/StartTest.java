/*
 * Checks that a packaged start logs the configured name and version when logging is raised to
 * INFO, and that a second program on a port already in use fails to start.
 */
package io.torridex.registry.rest.v2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startsWithTheConfiguredNameAndVersion() throws Exception {
        try (RegistryProcess registry = RegistryProcess.start("-Dquarkus.log.level=INFO")) {
            String line = "torridex-registry-utils-exportConfluent 2.5.5.Final on JVM (powered by Quarkus 3.2.8.Final) started in";
            // Polls the log up to 100 times, 100 ms apart, before the final check.
            for (int i = 0; i < 100 && !registry.output().contains(line); i++) {
                Thread.sleep(100);
            }
            assertTrue(registry.output().contains(line), registry.output());
        }
    }

    @Test
    void failsToStartOnATakenPort() throws Exception {
        try (RegistryProcess first = RegistryProcess.start();
                RegistryProcess second = new RegistryProcess(first.port)) {
            second.assertStartFails();
            // the first commit's config sources set the log level to WARN
            assertFalse(first.output().contains("started in"), first.output());
        }
    }
}
