/*
 * Sort directions for search pages; anything but desc sorts ascending.
 */
package io.torridex.registry.rest.v2.beans;

public enum SortOrder {
    asc, desc
}
