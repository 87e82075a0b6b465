package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.beans.ArtifactSearchResults;
import io.torridex.registry.rest.v2.beans.SortBy;
import io.torridex.registry.rest.v2.beans.SortOrder;

import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.List;

/**
 * Base path for search endpoints; both methods share /artifacts and differ only by HTTP method.
 * Paging defaults to offset 0, limit 20 when omitted. Repeated query parameters fill labels and
 * properties in order. The POST body may be any media type and must not be null.
 */
@Path("/apis/registry/v2/search")
public interface SearchResource {

    /**
     * Returns a list of artifacts matching the given filters.
     */
    @Path("/artifacts")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    ArtifactSearchResults searchArtifacts(@QueryParam("name") String name,
            @QueryParam("offset") @DefaultValue("0") java.math.BigInteger offset,
            @QueryParam("limit") @DefaultValue("20") java.math.BigInteger limit, @QueryParam("order") SortOrder order,
            @QueryParam("orderby") SortBy orderby, @QueryParam("labels") List<String> labels,
            @QueryParam("properties") List<String> properties, @QueryParam("description") String description,
            @QueryParam("group") String group, @QueryParam("globalId") Long globalId,
            @QueryParam("contentId") Long contentId);

    /**
     * Returns a list of all artifacts that match the provided content. The body of the request should be an
     * artifact.
     * 
     * @param canonical
     *            Enable searching for the canonical form of the artifact.
     * @param artifactType
     *            The artifact type of the given content.
     */
    @Path("/artifacts")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.WILDCARD)
    ArtifactSearchResults searchArtifactsByContent(@QueryParam("canonical") Boolean canonical,
            @QueryParam("artifactType") String artifactType,
            @QueryParam("offset") @DefaultValue("0") java.math.BigInteger offset,
            @QueryParam("limit") @DefaultValue("20") java.math.BigInteger limit, @QueryParam("order") SortOrder order,
            @QueryParam("orderby") SortBy orderby, @NotNull InputStream data);
}
