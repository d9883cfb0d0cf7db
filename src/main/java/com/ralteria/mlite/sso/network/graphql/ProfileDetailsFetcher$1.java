/*
 * Runnable that calls ProfileDetailsLoader's static fetchProfileDetails method each time it runs.
 */
package com.ralteria.mlite.sso.network.graphql;

import app.mlite.ProfileDetailsLoader;

public final class ProfileDetailsFetcher$1 implements Runnable {
    @Override 
    public final void run() {
        ProfileDetailsLoader.fetchProfileDetails();
    }
}
