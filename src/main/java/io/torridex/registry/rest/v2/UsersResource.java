/*
 * Declares one JAX-RS endpoint, GET /apis/registry/v2/users/me, that returns user details as JSON;
 * an implementing class supplies the behaviour.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.beans.UserInfo;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

@Path("/apis/registry/v2/users")
public interface UsersResource {

    /**
     * Returns information about the currently authenticated user.
     */
    @Path("/me")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    UserInfo getCurrentUserInfo();

}
