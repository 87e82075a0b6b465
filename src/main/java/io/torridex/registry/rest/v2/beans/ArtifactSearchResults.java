package io.torridex.registry.rest.v2.beans;

import java.util.List;

public class ArtifactSearchResults {
    /** The page of matches. */
    public List<SearchedArtifact> artifacts;
    /** All matches, before paging. */
    public long count;
}
