/*
 * Answers the system info and limits calls by copying configuration values into fresh response
 * beans on each call. The values are the application name and version, plus four limits that stay
 * at -1 unless set, as -Dregistry.limits.maxArtifactsCount=100 does for one of them.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.beans.Limits;
import io.torridex.registry.rest.v2.beans.SystemInfo;

import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@Singleton
public class SystemResourceImpl implements SystemResource {

    @ConfigProperty(name = "quarkus.application.name")
    String name;
    @ConfigProperty(name = "quarkus.application.version")
    String version;
    /**
     * Each limit is read on its own, so setting one leaves the other three at -1.
     */
    @ConfigProperty(name = "registry.limits.maxArtifactsCount", defaultValue = "-1")
    long maxArtifactsCount;
    @ConfigProperty(name = "registry.limits.maxArtifactLabelsCount", defaultValue = "-1")
    long maxArtifactLabelsCount;
    @ConfigProperty(name = "registry.limits.maxArtifactPropertiesCount", defaultValue = "-1")
    long maxArtifactPropertiesCount;
    @ConfigProperty(name = "registry.limits.maxSchemaSizeBytes", defaultValue = "-1")
    long maxSchemaSizeBytes;

    @Override
    public SystemInfo getSystemInfo() {
        SystemInfo info = new SystemInfo();
        info.name = name;
        info.version = version;
        return info;
    }

    @Override
    public Limits getResourceLimits() {
        Limits limits = new Limits();
        limits.maxArtifactsCount = maxArtifactsCount;
        limits.maxArtifactLabelsCount = maxArtifactLabelsCount;
        limits.maxArtifactPropertiesCount = maxArtifactPropertiesCount;
        limits.maxSchemaSizeBytes = maxSchemaSizeBytes;
        return limits;
    }
}
