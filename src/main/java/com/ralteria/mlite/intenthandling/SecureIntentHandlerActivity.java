/*
 * Secure entry point: the base class sets router.isSecure for this subclass's type.
 */
package com.ralteria.mlite.intenthandling;

public class SecureIntentHandlerActivity extends IntentHandlerActivityBase {
}
