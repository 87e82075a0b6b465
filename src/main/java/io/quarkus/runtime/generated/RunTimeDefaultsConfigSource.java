/*
 * Supplies lowest-priority configuration defaults from a fixed map, filled once when the class
 * loads and passed to DefaultsConfigSource. Any source with a higher ordinal overrides each key
 * here. A few keys are quarkus.* settings; the rest are ordinary dotted names served the same way.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, so the key set and ordinal cannot be changed by subclassing; new defaults have to be
 * added in the static block.
 */
public final class RunTimeDefaultsConfigSource extends DefaultsConfigSource {

    /**
     * Assigned exactly once, at the end of the static block, and passed by the same reference to
     * every instance's constructor.
     */
    static final Map<String, String> properties;

    public RunTimeDefaultsConfigSource() {
        // The ordinal is Integer.MIN_VALUE plus 100: -2147483648 + 100 = -2147483548. Every source
        // with a larger ordinal, including BuildTimeRunTimeFixedConfigSource at Integer.MAX_VALUE,
        // takes precedence for any key both define.
        super(properties, "RunTime Defaults", -2147483548);
    }

    static {
        // A HashMap keeps no insertion order, so lookups by key are the only meaningful use. A
        // repeated put for the same key would silently keep only the last value.
        HashMap<String, String> aMap = new HashMap<>();
        // Entries without a quarkus. prefix are still properties of this source: any code looking
        // one up by that exact name gets the stored value, unless a higher source overrides it.
        aMap.put("is.pre.release", "false");
        aMap.put("android.ndk.root", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
        aMap.put("xdg.runtime.dir", "/run/user/1001");
        aMap.put("github.actor.id", "1000001");
        aMap.put("azure.extension.dir", "/opt/az/azcliextensions");
        aMap.put("java.home[11]x64", "/usr/lib/jvm/temurin-11-jdk-amd64");
        aMap.put("github.repository.owner.id", "28107283");
        aMap.put("stats.ext", "true");
        aMap.put("android.ndk.home", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
        aMap.put("java.home[8]x64", "/usr/lib/jvm/temurin-8-jdk-amd64");
        // Stored as one string with colon-separated segments; nothing in this class splits it.
        aMap.put("path", "/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.9-9/x64/bin:/opt/hostedtoolcache/node/12.22.12/x64/bin:/snap/bin:/home/runner/.local/bin:/opt/pipx_bin:/home/runner/.cargo/bin:/home/runner/.config/composer/vendor/bin:/usr/local/.ghcup/bin:/home/runner/.dotnet/tools:/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/games:/usr/local/games:/snap/bin");
        aMap.put("github.head.ref", "");
        aMap.put("actions.runner.action.archive.cache", "/opt/actionarchivecache");
        aMap.put("maven.cmd.line.args", " deploy --batch-mode -Pprod -Psql -Pmssql -Pkafkasql -Prelease -DskipTests --settings /home/runner/.m2/settings.xml");
        aMap.put("platform.quarkus.native.builder-image", "mandrel");
        aMap.put("java.home[21]x64", "/usr/lib/jvm/temurin-21-jdk-amd64");
        aMap.put("runner.name", "GitHub Actions 9");
        aMap.put("%", "/usr/bin/mvn");
        aMap.put("shlvl", "1");
        aMap.put("bootstrap.haskell.noninteractive", "1");
        aMap.put("github.ref.name", "2.5.x");
        aMap.put("github.env", "/home/runner/work/_temp/_runner_file_commands/set_env_3d7da3fa-f3b9-4b17-95cf-29874194516f");
        aMap.put("maven.projectbasedir", "/home/runner/work/torridex-registry/torridex-registry/registry");
        aMap.put("sgx.aesm.addr", "1");
        aMap.put("github.retention.days", "90");
        aMap.put("github.workspace", "/home/runner/work/torridex-registry/torridex-registry");
        // The quoted segment keeps the dotted category name as a single part of the key, so the
        // filter applies to that one category rather than to nested key levels.
        aMap.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        aMap.put("github.action.ref", "");
        aMap.put("github.repository.id", "197192301");
        aMap.put("oldpwd", "/home/runner/work/torridex-registry/torridex-registry/registry");
        aMap.put("pwd", "/home/runner/work/torridex-registry/torridex-registry/registry");
        aMap.put("vcpkg.installation.root", "/usr/local/share/vcpkg");
        aMap.put("dotnet.skip.first.time.experience", "1");
        aMap.put("github.actor", "example-user");
        aMap.put("github.event.path", "/home/runner/work/_temp/_github_workflow/event.json");
        aMap.put("selenium.jar.path", "/usr/share/java/selenium-server.jar");
        aMap.put("github.api.url", "https://api.github.com");
        aMap.put("github.workflow.ref", "Torridex/torridex-registry/.github/workflows/release.yaml@refs/heads/2.5.x");
        aMap.put("github.repository.owner", "Torridex");
        aMap.put("goroot[1]21.x64", "/opt/hostedtoolcache/go/1.21.4/x64");
        aMap.put("journal.stream", "8:24129");
        aMap.put("runner.perflog", "/home/runner/perflog");
        aMap.put("github.ref.protected", "false");
        aMap.put("github.ref", "refs/heads/2.5.x");
        aMap.put("runner.workspace", "/home/runner/work/torridex-registry");
        aMap.put("dotnet.multilevel.lookup", "0");
        aMap.put("pipx.bin.dir", "/opt/pipx_bin");
        aMap.put("android.ndk.latest.home", "/usr/local/lib/android/sdk/ndk/26.1.10909125");
        aMap.put("chrome.bin", "/usr/bin/google-chrome");
        aMap.put("runner.environment", "github-hosted");
        aMap.put("github.job", "release");
        aMap.put("github.workflow.sha", "9f296268fefc39a8416815980934ea69fcf3ec90");
        aMap.put("ci", "true");
        aMap.put("runner.user", "runner");
        aMap.put("deployment.basepath", "/opt/runner");
        aMap.put("pipx.home", "/opt/pipx");
        aMap.put("ant.home", "/usr/share/ant");
        // The profile default sits at the lowest ordinal, so prod applies only when no other
        // source sets quarkus.profile.
        aMap.put("quarkus.profile", "prod");
        aMap.put("github.sha", "9f296268fefc39a8416815980934ea69fcf3ec90");
        aMap.put("android.sdk.root", "/usr/local/lib/android/sdk");
        aMap.put("homebrew.cleanup.periodic.full.days", "3650");
        aMap.put("github.action.repository", "");
        aMap.put("perflog.location.setting", "RUNNER_PERFLOG");
        aMap.put("runner.temp", "/home/runner/work/_temp");
        aMap.put("github.path", "/home/runner/work/_temp/_runner_file_commands/add_path_3d7da3fa-f3b9-4b17-95cf-29874194516f");
        aMap.put("debian.frontend", "noninteractive");
        aMap.put("stats.trp", "true");
        // Another lowest-priority log setting; a value in any higher source replaces it.
        aMap.put("quarkus.log.console.darken", "0");
        aMap.put("accept.eula", "Y");
        aMap.put("stats.v3ps", "true");
        aMap.put("stats.rdcl", "true");
        aMap.put("github.output", "/home/runner/work/_temp/_runner_file_commands/set_output_3d7da3fa-f3b9-4b17-95cf-29874194516f");
        aMap.put("agent.toolsdirectory", "/opt/hostedtoolcache");
        aMap.put("nvm.dir", "/home/runner/.nvm");
        aMap.put("github.triggering.actor", "example-user");
        aMap.put("runner.tracking.id", "github_01e20c4e-d7cd-4840-95cb-7407800aa691");
        aMap.put("edgewebdriver", "/usr/local/share/edge_driver");
        aMap.put("goroot[1]19.x64", "/opt/hostedtoolcache/go/1.19.13/x64");
        aMap.put("github.actions", "true");
        aMap.put("stats.ue", "true");
        aMap.put("dotnet.nologo", "1");
        aMap.put("github.base.ref", "");
        aMap.put("runner.os", "Linux");
        aMap.put("lein.jar", "/usr/local/lib/lein/self-installs/leiningen-2.10.0-standalone.jar");
        aMap.put("stats.tis", "mining");
        aMap.put("github.action", "__run_7");
        aMap.put("swift.path", "/usr/share/swift/usr/bin");
        aMap.put("runner.tool.cache", "/opt/hostedtoolcache");
        aMap.put("github.state", "/home/runner/work/_temp/_runner_file_commands/save_state_3d7da3fa-f3b9-4b17-95cf-29874194516f");
        aMap.put("homebrew.no.auto.update", "1");
        aMap.put("android.ndk", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
        aMap.put("github.workflow", "Release Workflow");
        aMap.put("github.ref.type", "branch");
        aMap.put("github.repository", "Torridex/torridex-registry");
        aMap.put("github.step.summary", "/home/runner/work/_temp/_runner_file_commands/step_summary_3d7da3fa-f3b9-4b17-95cf-29874194516f");
        aMap.put("goroot[1]20.x64", "/opt/hostedtoolcache/go/1.20.11/x64");
        aMap.put("stats.extp", "https://provjobdsettingscdn.blob.core.windows.net/settings/provjobdsettings-0.5.154/provjobd.data");
        aMap.put("github.graphql.url", "https://api.github.com/graphql");
        aMap.put("github.run.id", "7143915410");
        aMap.put("geckowebdriver", "/usr/local/share/gecko_driver");
        aMap.put("github.run.attempt", "1");
        aMap.put("chromewebdriver", "/usr/local/share/chromedriver-linux64");
        aMap.put("android.home", "/usr/local/lib/android/sdk");
        aMap.put("invocation.id", "d547ba022a504dbe9b98f7f09ca27124");
        aMap.put("github.run.number", "86");
        aMap.put("conda", "/usr/share/miniconda");
        aMap.put("java.home[17]x64", "/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.9-9/x64");
        aMap.put("lang", "C.UTF-8");
        aMap.put("powershell.distribution.channel", "GitHub-Actions-ubuntu20");
        aMap.put("stats.vmd", "true");
        aMap.put("github.server.url", "https://github.com");
        aMap.put("gradle.home", "/usr/share/gradle-8.5");
        aMap.put("xdg.config.home", "/home/runner/.config");
        aMap.put("ghcup.install.base.prefix", "/usr/local");
        aMap.put("github.event.name", "workflow_dispatch");
        aMap.put("home", "/home/runner");
        aMap.put("runner.arch", "X64");
        // Only a default: quarkus.log.level from any higher source wins, and it differs from the
        // quarkus.log.min-level key fixed in BuildTimeRunTimeFixedConfigSource.
        aMap.put("quarkus.log.level", "WARN");
        aMap.put("lein.home", "/usr/local/lib/lein");
        aMap.put("user", "runner");
        // Published only after every put, so the static field never refers to a partly filled map
        // once class initialization completes.
        properties = aMap;
    }
}
