/*
 * Checks the current-user call with Basic sign-in configured for two users, and with no sign-in
 * configured.
 */
package io.torridex.registry.rest.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpRequest;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class UsersResourceTest {

    static final String ME = "/apis/registry/v2/users/me";

    static HttpRequest.Builder signedIn(RegistryProcess registry, String credentials) {
        // The header carries user:password in Base64, which the server splits back into name and
        // password.
        return registry.request(ME).header("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
    }

    @Test
    void answersTheSignedInUser() throws Exception {
        try (RegistryProcess registry = RegistryProcess.start("-Dregistry.auth.users=alice:secret,bob:pw")) {
            assertEquals("{\"username\":\"bob\"}", registry.send(signedIn(registry, "bob:pw")).body());
            // A known name with another user's password gets 401, because a pair must match as a
            // whole.
            assertEquals(401, registry.send(signedIn(registry, "bob:secret")).statusCode());
        }
    }

    @Test
    void answersAnonymousWithoutSignIn() throws Exception {
        try (RegistryProcess registry = RegistryProcess.start()) {
            // With no users configured there is no authenticator, so the call succeeds and reports
            // anonymous.
            assertEquals("anonymous", registry.get(ME).get("username").asText());
        }
    }
}
