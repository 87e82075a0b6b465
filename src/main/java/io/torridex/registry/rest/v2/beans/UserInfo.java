/*
 * Response body carrying the caller's user name, or anonymous when unauthenticated.
 */
package io.torridex.registry.rest.v2.beans;

public class UserInfo {
    public String username;
}
