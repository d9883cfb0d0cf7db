/*
 * Adds nothing to its base listener service; all behavior is inherited.
 */
package com.facebook.pushlite.tokenprovider.fbns;

import app.mlite.BaseFbnsListenerService;

public class PushLiteFbnsListenerService extends BaseFbnsListenerService {
}
