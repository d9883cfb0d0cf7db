/*
 * Runnable that calls the shared SharedPreferencesMigrator's migrate with "zero-nux" as both
 * arguments.
 */
package com.ralteria.mlite.coreui.hooks;

import app.mlite.SharedPreferencesMigrator;

public final class NuxSharedPreferencesMigrationHook$1 implements Runnable {
    @Override
    public final void run() {
        SharedPreferencesMigrator.getInstance().migrate("zero-nux", "zero-nux");
    }
}
