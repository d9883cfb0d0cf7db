package com.ralteria.mlite.sso.profile.model;

/**
 * Ends a panic over a profile that belongs to another user: fails with the mismatch, so nothing
 * goes on with the other user's data (the next start wipes it).
 */
public final class ProfileDataIntegrityChecker$1 implements Runnable {
    public final String message;

    public ProfileDataIntegrityChecker$1(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        throw new IllegalStateException(message);
    }
}
