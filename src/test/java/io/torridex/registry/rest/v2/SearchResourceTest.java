/*
 * Tests both searches against one program, started for the whole class with a temporary data file
 * of three artifacts, and checks that a start without the data file fails.
 */
package io.torridex.registry.rest.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpRequest;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SearchResourceTest {

    /**
     * a1 and a3 share content text, so both get contentId 1. a2's creation time carries a +02:00
     * offset, which puts it half an hour before a3 although its local date is later.
     */
    static final String ARTIFACTS = """
            [{"groupId":"g1","id":"a1","type":"AVRO","name":"Order Event","description":"orders placed",
              "labels":["kafka","orders"],"properties":{"team":"sales","tier":"gold"},
              "createdOn":"2024-01-02T00:00:00Z","content":"{\\"type\\":\\"record\\",\\"name\\":\\"Order\\"}"},
             {"groupId":"g1","id":"a2","type":"JSON","name":"order line","description":"LINES of an order",
              "labels":["kafka"],"properties":{"team":"sales"},
              "createdOn":"2024-03-01T00:00:00+02:00","content":"{\\"type\\":\\"object\\"}"},
             {"groupId":"g2","id":"a3","type":"JSON","name":"Customer","description":"customers",
              "labels":["kafka","orders"],"properties":{"team":"crm"},
              "createdOn":"2024-02-29T22:30:00Z","content":"{\\"type\\":\\"record\\",\\"name\\":\\"Order\\"}"}]
            """;
    static final String SEARCH = "/apis/registry/v2/search/artifacts";

    static Path file;
    static RegistryProcess registry;

    @BeforeAll
    static void start() throws Exception {
        file = Files.writeString(Files.createTempFile("artifacts", ".json"), ARTIFACTS);
        registry = RegistryProcess.start("-Dregistry.artifacts.file=" + file);
    }

    @AfterAll
    static void stop() throws Exception {
        registry.close();
        Files.delete(file);
    }

    /** The ids of the page, after checking the count of all matches. */
    static List<String> ids(JsonNode results, int count) {
        assertEquals(count, results.get("count").asInt(), results.toString());
        List<String> ids = new ArrayList<>();
        results.get("artifacts").forEach(artifact -> ids.add(artifact.get("id").asText()));
        return ids;
    }

    @Test
    void getFiltersSortsAndPages() throws Exception {
        // name ORDER matches a1 and a2 case-insensitively and the other filters keep both, so
        // count is 2. Newest first puts a2 ahead of a1, and limit 1 keeps a2.
        assertEquals(List.of("a2"), ids(registry.get(SEARCH
                + "?name=ORDER&labels=kafka&properties=team:sales&group=g1&orderby=createdOn&order=desc&limit=1"), 2));
        // All three have kafka. Newest first gives a3, a2, a1; offset 1 drops a3 while count stays
        // 3.
        assertEquals(List.of("a2", "a1"),
                ids(registry.get(SEARCH + "?labels=kafka&orderby=createdOn&order=desc&offset=1"), 3));
        // Both labels keep a1 and a3; the bare key tier keeps only a1.
        assertEquals(List.of("a1"), ids(registry.get(SEARCH + "?labels=orders&labels=kafka&properties=tier"), 1));
        assertEquals(List.of("a2"), ids(registry.get(SEARCH + "?description=lines&globalId=2"), 1));
        // Without orderby the page sorts by name ascending, so Customer (a3) comes before Order
        // Event (a1). a3 is third in the file, hence globalId 3, and its content stays out of the
        // output.
        JsonNode shared = registry.get(SEARCH + "?contentId=1");
        assertEquals(List.of("a3", "a1"), ids(shared, 2));
        assertEquals(3, shared.get("artifacts").get(0).get("globalId").asInt());
        assertFalse(shared.get("artifacts").get(0).has("content"));
    }

    @Test
    void postMatchesContent() throws Exception {
        String reordered = "{ \"name\": \"Order\", \"type\": \"record\" }";
        // Exact text finds a2. The reordered text matches nothing until canonical compares JSON
        // trees, which then finds a1 and a3; type AVRO narrows that to a1.
        assertEquals(List.of("a2"), ids(post("", "{\"type\":\"object\"}"), 1));
        assertEquals(List.of(), ids(post("", reordered), 0));
        assertEquals(List.of("a3", "a1"), ids(post("?canonical=true", reordered), 2));
        assertEquals(List.of("a1"), ids(post("?canonical=true&artifactType=AVRO", reordered), 1));
    }

    JsonNode post(String query, String body) throws Exception {
        return RegistryProcess.MAPPER.readTree(registry.send(registry.request(SEARCH + query)
                .POST(HttpRequest.BodyPublishers.ofString(body))).body());
    }

    @Test
    void failsToStartWithoutTheDataFile() throws Exception {
        // Port 0 is enough here, since the program must fail while loading the missing file.
        try (RegistryProcess missing = new RegistryProcess(0, "-Dregistry.artifacts.file=" + file + ".missing")) {
            missing.assertStartFails();
        }
    }
}
