/*
 * Reports who made the request, from the principal that the HTTP server's authenticator attached.
 * Without an authenticator there is no principal, and the answer is anonymous.
 */
package io.torridex.registry.rest.v2;

import com.sun.net.httpserver.HttpPrincipal;

import io.torridex.registry.rest.v2.beans.UserInfo;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.SecurityContext;

@Singleton
public class UsersResourceImpl implements UsersResource {

    @Context
    SecurityContext security;

    @Override
    public UserInfo getCurrentUserInfo() {
        // the JDK's principal is named realm:username
        HttpPrincipal principal = (HttpPrincipal) security.getUserPrincipal();
        UserInfo info = new UserInfo();
        // getUsername gives the name alone, without the realm prefix.
        info.username = principal == null ? "anonymous" : principal.getUsername();
        return info;
    }
}
