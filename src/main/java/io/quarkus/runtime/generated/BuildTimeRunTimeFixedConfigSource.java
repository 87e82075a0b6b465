/*
 * Serves build-time-fixed configuration values from a map built once when the class loads. The
 * values go through DefaultsConfigSource at ordinal Integer.MAX_VALUE, so no other source has a
 * higher ordinal for these keys.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class BuildTimeRunTimeFixedConfigSource extends DefaultsConfigSource {

    /**
     * Filled and assigned once in the static block; every instance is built from this same
     * reference.
     */
    static final Map<String, String> properties;

    public BuildTimeRunTimeFixedConfigSource() {
        super(properties, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
    }

    static {
        HashMap<String, String> aMap = new HashMap<>();
        // All values are plain strings; turning "3000" or "30s" into numbers or durations is left
        // to whoever reads them.
        aMap.put("quarkus.analytics.timeout", "3000");
        aMap.put("quarkus.application.name", "torridex-registry-utils-exportConfluent");
        aMap.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        aMap.put("quarkus.application.version", "2.5.5.Final");
        aMap.put("quarkus.default-locale", "en-");
        aMap.put("quarkus.live-reload.connect-timeout", "30s");
        aMap.put("quarkus.live-reload.instrumentation", "false");
        aMap.put("quarkus.live-reload.retry-interval", "2s");
        aMap.put("quarkus.live-reload.retry-max-attempts", "10");
        aMap.put("quarkus.locales", "en-");
        aMap.put("quarkus.log.category.*.min-level", "inherit");
        aMap.put("quarkus.log.metrics.enabled", "false");
        // This key differs from quarkus.log.level, which RunTimeDefaultsConfigSource supplies at
        // the lowest ordinal.
        aMap.put("quarkus.log.min-level", "DEBUG");
        aMap.put("quarkus.tls.trust-all", "false");
        properties = aMap;
    }
}
