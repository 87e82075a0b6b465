/*
 * Loads the artifact list from a JSON data file once, at construction, and numbers it. It then
 * answers two searches over that in-memory list: one filters by query fields, and one matches
 * uploaded content, either as exact text or, when canonical is asked, as equal JSON trees. Both
 * searches hand their filtered stream to page, which sorts, counts and slices it.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.beans.ArtifactSearchResults;
import io.torridex.registry.rest.v2.beans.SearchedArtifact;
import io.torridex.registry.rest.v2.beans.SortBy;
import io.torridex.registry.rest.v2.beans.SortOrder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Searches the artifacts that the data file named by registry.artifacts.file holds.
 */
@Singleton
public class SearchResourceImpl implements SearchResource {

    /**
     * Trailing tokens fail parsing, so a data file with text after its array is rejected, and
     * parse returns null for content such as {} followed by more text.
     */
    static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

    final List<SearchedArtifact> artifacts;

    @Inject
    SearchResourceImpl(@ConfigProperty(name = "registry.artifacts.file", defaultValue = "artifacts.json") String file)
            throws IOException {
        // A missing or malformed file throws here, which fails bean creation and so the
        // application's start.
        artifacts = MAPPER.readValue(new File(file), new TypeReference<List<SearchedArtifact>>() {});
        Map<String, Long> contentIds = new HashMap<>();
        for (int i = 0; i < artifacts.size(); i++) {
            SearchedArtifact artifact = artifacts.get(i);
            // Ids follow file order from 1 and replace any value given in the file.
            artifact.globalId = i + 1;
            // Equal content texts share an id, numbered by first appearance: contents X, Y, X give
            // ids 1, 2, 1.
            artifact.contentId = contentIds.computeIfAbsent(artifact.content, content -> contentIds.size() + 1L);
        }
    }

    @Override
    public ArtifactSearchResults searchArtifacts(String name, BigInteger offset, BigInteger limit, SortOrder order,
            SortBy orderby, List<String> labels, List<String> properties, String description, String group,
            Long globalId, Long contentId) {
        // Each filter is skipped when its parameter is null. Labels and properties must all be
        // present, so empty lists keep every artifact. Name and description match case-insensitive
        // substrings; group must match exactly.
        return page(artifacts.stream()
                .filter(a -> name == null || contains(a.name, name))
                .filter(a -> description == null || contains(a.description, description))
                .filter(a -> group == null || group.equals(a.groupId))
                .filter(a -> a.labels.containsAll(labels))
                .filter(a -> properties.stream().allMatch(property -> hasProperty(a, property)))
                .filter(a -> globalId == null || globalId == a.globalId)
                .filter(a -> contentId == null || contentId == a.contentId), offset, limit, order, orderby);
    }

    @Override
    public ArtifactSearchResults searchArtifactsByContent(Boolean canonical, String artifactType, BigInteger offset,
            BigInteger limit, SortOrder order, SortBy orderby, InputStream data) {
        String content;
        try {
            content = new String(data.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The uploaded tree is parsed once. Each artifact's content is parsed anew per request,
        // and only when its text is not already an exact match. Trees compare field by field
        // regardless of key order, so {"name":"Order","type":"record"} matches
        // {"type":"record","name":"Order"}.
        JsonNode tree = Boolean.TRUE.equals(canonical) ? parse(content) : null;
        return page(artifacts.stream()
                .filter(a -> artifactType == null || artifactType.equals(a.type))
                .filter(a -> content.equals(a.content) || tree != null && tree.equals(parse(a.content))),
                offset, limit, order, orderby);
    }

    static boolean contains(String field, String text) {
        // A missing field never matches. With field "Order Event" and text "ORDER", both lowercase
        // to contain "order", so it matches.
        return field != null && field.toLowerCase().contains(text.toLowerCase());
    }

    /** A property given as key:value must equal that value; a bare key matches any value. */
    static boolean hasProperty(SearchedArtifact artifact, String property) {
        // Splits at the first colon: team:sales needs key team with value sales, and a:b:c needs
        // key a with value b:c. An absent key yields null and fails.
        int colon = property.indexOf(':');
        return colon < 0 ? artifact.properties.containsKey(property)
                : property.substring(colon + 1).equals(artifact.properties.get(property.substring(0, colon)));
    }

    /** The JSON tree of the content, or null where it is not JSON. */
    static JsonNode parse(String content) {
        try {
            return content == null ? null : MAPPER.readTree(content);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    static ArtifactSearchResults page(Stream<SearchedArtifact> matches, BigInteger offset, BigInteger limit,
            SortOrder order, SortBy orderby) {
        // Any orderby other than createdOn, null included, sorts by name. Names compare
        // case-sensitively, so Customer precedes Order Event, which precedes order line. Null keys
        // sort first, or last once reversed for desc.
        Comparator<SearchedArtifact> comparator = orderby == SortBy.createdOn
                ? Comparator.comparing(a -> a.createdOn, Comparator.nullsFirst(Comparator.naturalOrder()))
                : Comparator.comparing(a -> a.name, Comparator.nullsFirst(Comparator.naturalOrder()));
        List<SearchedArtifact> sorted = matches
                .sorted(order == SortOrder.desc ? comparator.reversed() : comparator)
                .collect(Collectors.toList());
        ArtifactSearchResults results = new ArtifactSearchResults();
        // The count covers every match and is taken before skip and limit, so a page of one can
        // report a count of 2.
        results.count = sorted.size();
        results.artifacts = sorted.stream().skip(offset.longValue()).limit(limit.longValue())
                .collect(Collectors.toList());
        return results;
    }
}
