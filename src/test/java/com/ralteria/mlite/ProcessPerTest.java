package com.ralteria.mlite;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a class loader of its own, as a device runs the app in a fresh process: the
 * app's start (MLiteApplication) installs process-wide state once and refuses a second start.
 */
public final class ProcessPerTest extends RobolectricTestRunner {

    public ProcessPerTest(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
            .build();
    }
}
