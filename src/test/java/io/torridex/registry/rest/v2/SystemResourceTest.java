/*
 * Checks the info and limits answers of a program started with one limit set.
 */
package io.torridex.registry.rest.v2;

import static io.torridex.registry.rest.v2.RegistryProcess.MAPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SystemResourceTest {

    @Test
    void answersInfoAndLimits() throws Exception {
        try (RegistryProcess registry = RegistryProcess.start("-Dregistry.limits.maxArtifactsCount=100")) {
            assertEquals(MAPPER.readTree("{\"name\":\"torridex-registry-utils-exportConfluent\",\"version\":\"2.5.5.Final\"}"),
                    registry.get("/apis/registry/v2/system/info"));
            // Only maxArtifactsCount was set, so it reads 100 while the three others keep -1.
            assertEquals(MAPPER.readTree("{\"maxArtifactsCount\":100,\"maxArtifactLabelsCount\":-1,"
                    + "\"maxArtifactPropertiesCount\":-1,\"maxSchemaSizeBytes\":-1}"),
                    registry.get("/apis/registry/v2/system/limits"));
        }
    }
}
