/*
 * Rejects a call with code 2 when OrcaLoginChecker reports the same user logged in. Otherwise it
 * runs CallConflictHook if enabled and returns the base class's conflict result.
 */
package app.mlite;

import android.content.Context;

public final class CallEligibilityChecker extends CallEligibilityBase {
    public CallEligibilityChecker(Context context, CallReporter reporter) {
        super(context, reporter);
    }

    @Override
    public final int isExternalCallConflict() {
        if (OrcaLoginChecker.getInstance().isSameUserLoggedIn()) {
            Logger.warn("CallEligibility", "Rejecting call: Orca is installed and logged in as same user");
            return 2;
        }
        if (CallConflictHook.isEnabled()) {
            CallConflictHook.run();
        }
        return super.isExternalCallConflict();
    }
}
