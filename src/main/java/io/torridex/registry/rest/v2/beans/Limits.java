package io.torridex.registry.rest.v2.beans;

/**
 * Resource limits; -1 means no limit.
 */
public class Limits {
    public long maxArtifactsCount;
    public long maxArtifactLabelsCount;
    public long maxArtifactPropertiesCount;
    public long maxSchemaSizeBytes;
}
