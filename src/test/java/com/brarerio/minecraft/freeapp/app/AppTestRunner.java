/*
 * Builds a Robolectric runner whose injector swaps in Env as the test environment, so every
 * sandbox is set up by Env's constructor with content-provider installation switched on. The
 * injector is built once and shared by every runner instance.
 */
package com.brarerio.minecraft.freeapp.app;

import javax.inject.Inject;
import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Robolectric runner that installs the manifest's content providers, as a device does, so that
 * ProcessLifecycleOwner starts (shared/BUILD-NOTES.md).
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Built once in the class initializer. Binding TestEnvironmentSpec to Env is what makes the
     * sandbox construct Env instead of the default AndroidTestEnvironment.
     */
    private static final Injector INJECTOR = defaultInjector()
            .bind(AndroidSandbox.TestEnvironmentSpec.class, new AndroidSandbox.TestEnvironmentSpec(Env.class))
            .build();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, INJECTOR);
    }

    public static class Env extends AndroidTestEnvironment {
        @Inject
        public Env(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                   ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
            // Set inside the constructor, so the flag is already on when the environment later
            // sets up the application; without it the manifest's providers are not installed.
            setInstallContentProviders(true);
        }
    }
}
