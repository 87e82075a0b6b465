/*
 * Boots the application in two phases over one shared StartupContext. The static initializer runs
 * once, when the class is first loaded: it sets process-wide properties, then runs a fixed
 * sequence of static-init steps. doStart runs the runtime steps in a fixed order and then starts
 * the console. Each step is a separate object whose deploy call receives the same context, and
 * StepTiming brackets every call. A failure closes the context and surfaces as a RuntimeException,
 * except PreventFurtherStepsException during doStart, which stops the sequence without failing.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor1831044820;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner921118789;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.deployment.steps.BootstrapConfigSetup;
import io.quarkus.deployment.steps.ConfigBuildStep$registerConfigClasses1377682816;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigValues1665125174;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.deployment.steps.DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353;
import io.quarkus.deployment.steps.InitializationTaskProcessor$startApplicationInitializer180820092;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit1899082837;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit2062061316;
import io.quarkus.deployment.steps.NativeImageConfigBuildStep$build282698227;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.naming.DisabledInitialContextManager;
import io.quarkus.runtime.util.StepTiming;

import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

/**
 * Main class for quarkus applications
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned in the static block only after Config.ensureInitialized, so it stays null if
     * anything before that throws.
     */
    static Logger LOG;
    /**
     * One context serves both phases: the static-init steps receive it, doStart sets the arguments
     * on it and passes it to the runtime steps, and doStop and each failure path close it.
     */
    public static StartupContext STARTUP_CONTEXT;
    static {
        // A static initializer may not throw checked exceptions, so this outer try hands every
        // Throwable to rethrow. Escaping class initialization, a non-Error reaches the caller
        // wrapped in ExceptionInInitializerError, and the class becomes unusable.
        try {
            DisabledInitialContextManager.register();
            // Set before any step runs because java.util.logging reads its manager property when
            // LogManager first initializes, and the common ForkJoinPool reads its thread-factory
            // property when the pool is first created. Setting either property after first use has
            // no effect.
            System.setProperty("logging.initial-configurator.min-level", "500");
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            // Launch mode is fixed to NORMAL for the whole process before configuration and any
            // step run.
            ProfileManager.setLaunchMode(LaunchMode.NORMAL);
            StepTiming.configureEnabled();
            // Marks the start of static init for the startup-time report printed at the end of
            // doStart.
            Timing.staticInitStarted(false);
            Config.ensureInitialized();
            LOG = Logger.getLogger("io.quarkus.application");
            STARTUP_CONTEXT = new StartupContext();
            // Separates step failures, which send a startup-failed notification and close the
            // context, from failures in the setup calls above, which only pass through the outer
            // catch.
            try {
                // Each deploy starts only after the previous one returns, in this fixed order, and
                // is followed by printStepTime, so each measurement covers exactly one step.
                StepTiming.configureStart();
                new LoggingResourceProcessor$setupLoggingStaticInit2062061316().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new NativeImageConfigBuildStep$build282698227().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new BlockingOperationControlBuildStep$blockingOP558072755().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ArcProcessor$generateResources844392269().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
            } catch (Throwable e) {
                // Notifies first, closes the context, then wraps the cause; the outer catch passes
                // the wrapper on unchanged.
                ApplicationStateNotification.notifyStartupFailed(e);
                STARTUP_CONTEXT.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable __throwable) {
            // rethrow never returns; the leading throw lets the compiler treat this path as ending
            // in an exception.
            throw rethrow(__throwable);
        }
    }

    /**
     * Creating an instance forces class initialization, so the static block and its steps have
     * already run by the time this constructor runs.
     */
    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected final void doStart(String[] args) {
        try {
            // The same three properties as in the static block are set again at start time, so
            // both lists must be changed together.
            System.setProperty("logging.initial-configurator.min-level", "500");
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            NativeImageRuntimePropertiesRecorder.doRuntime();
            Timing.mainStarted();
            // Stored before the first runtime step so every step can read the arguments from the
            // context.
            STARTUP_CONTEXT.setCommandLineArguments(args);
            StepTiming.configureEnabled();
            // Read before the steps run and used only in the startup-time message after the last
            // step.
            List<String> allActiveProfiles = ConfigUtils.getProfiles();
            try {
                // Runtime steps run strictly in this order, each only after the previous deploy
                // returned, and each is timed by the printStepTime call after it.
                StepTiming.configureStart();
                new DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new BootstrapConfigSetup().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new RuntimeConfigSetup().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new BannerProcessor$recordBanner921118789().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ThreadPoolSetup$createExecutor2117483448().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ArcProcessor$setupExecutor1831044820().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new LoggingResourceProcessor$setupLoggingRuntimeInit1899082837().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new SyntheticBeansProcessor$initRuntime975230615().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new InitializationTaskProcessor$startApplicationInitializer180820092().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ConfigBuildStep$registerConfigClasses1377682816().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new ConfigBuildStep$validateConfigValues1665125174().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                new LifecycleEventsBuildStep$startupEvent1144526294().deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
                // Reached only when every step succeeded. The name passed here must match getName
                // and quarkus.application.name in BuildTimeRunTimeFixedConfigSource.
                Timing.printStartupTime("torridex-registry-utils-exportConfluent", "2.5.5.Final", "3.2.8.Final", "cdi", allActiveProfiles, false, false);
                // The console starts only after all steps and the startup message.
                QuarkusConsole.start();
            } catch (PreventFurtherStepsException e) {
                STARTUP_CONTEXT.close();
            } catch (Throwable e) {
                // If the delayed handler has not been activated yet, a plain ConsoleHandler is
                // installed so the log output around this failure is sent to the console.
                QuarkusDelayedHandler handler = InitialConfigurator.DELAYED_HANDLER;
                if (!handler.isActivated()) {
                    handler.setHandlers(new Handler[] {new ConsoleHandler()});
                }
                // Closed before throwing, as in the static block.
                STARTUP_CONTEXT.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable __throwable) {
            // Same unchecked rethrow as the static block, since doStart declares no checked
            // exceptions.
            throw rethrow(__throwable);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the context created in the static block, the same object the failure paths close.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Must stay equal to the name given to printStartupTime and to quarkus.application.name.
        return "torridex-registry-utils-exportConfluent";
    }

    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail at run time. The original
        // throwable is thrown unchanged, even a checked one, and the declared RuntimeException is
        // never returned.
        throw (T) thrown;
    }
}
