/*
 * One artifact as loaded from the data file and returned by searches; the search bean fills both
 * ids after loading.
 */
package io.torridex.registry.rest.v2.beans;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class SearchedArtifact {
    public String groupId;
    public String id;
    public String name;
    public String description;
    public String type;
    /**
     * The empty defaults remain when the file omits labels or properties, so filters read them
     * without null checks.
     */
    public List<String> labels = List.of();
    public Map<String, String> properties = Map.of();
    public String createdBy;
    /**
     * Dates are written as text rather than epoch numbers.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public Date createdOn;
    public String modifiedBy;
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public Date modifiedOn;
    public long globalId;
    public long contentId;
    /** The artifact's text: read from the data file, never written into a response. */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    public String content;
}
