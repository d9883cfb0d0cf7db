/*
 * Per-thread holder: on each thread, the first get() asserts msys is initialized, then fetches
 * that thread's native execution context.
 */
package app.mlite;

import com.facebook.msys.mci.Execution;

public final class ExecutionContextHolder extends ThreadLocal {
    @Override
    public Object initialValue() {
        Execution.assertInitialized();
        return Execution.nativeGetExecutionContext();
    }
}
