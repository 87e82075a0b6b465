package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.beans.Limits;
import io.torridex.registry.rest.v2.beans.SystemInfo;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/**
 * Read-only system endpoints. Both take no input and return JSON beans.
 */
@Path("/apis/registry/v2/system")
public interface SystemResource {

    /**
     * Returns version and built-in information about the Torridex Registry system.
     */
    @Path("/info")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    SystemInfo getSystemInfo();


    /**
     * Returns resource limits
     */
    @Path("/limits")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    Limits getResourceLimits();


}
