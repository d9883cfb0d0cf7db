/*
 * Captures a call's context, token, flag and contact info so the notifier can be called later with
 * them; only the contact's name is passed on, the token and flag unchanged.
 */
package com.ralteria.mlite.rtc.rsys.service;

import app.mlite.CallContext;
import app.mlite.ContactInfo;
import app.mlite.IncomingCallNotifier;

/** Hands a ringing call's contact info to its notification, which names the caller. */
public final class RtcCallServiceController$2 implements Runnable {
    public final CallContext callContext;
    public final int callToken;
    public final boolean enabled;
    public final ContactInfo contactInfo;

    public RtcCallServiceController$2(CallContext callContext, int callToken, boolean enabled, ContactInfo contactInfo) {
        this.callContext = callContext;
        this.callToken = callToken;
        this.enabled = enabled;
        this.contactInfo = contactInfo;
    }

    @Override
    public final void run() {
        // contactInfo must be non-null here, as its name is read directly.
        IncomingCallNotifier.show(callContext.context, callToken, enabled, contactInfo.name);
    }
}
