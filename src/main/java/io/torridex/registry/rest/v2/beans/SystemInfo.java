/*
 * Response body of the system info call: application name and version.
 */
package io.torridex.registry.rest.v2.beans;

public class SystemInfo {
    public String name;
    public String version;
}
