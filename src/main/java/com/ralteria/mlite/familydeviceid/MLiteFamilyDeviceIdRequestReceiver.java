package com.ralteria.mlite.familydeviceid;

import app.mlite.PhoneIdReceiver;

/**
 * Answers GET_PHONE_ID from sibling apps with this device's phone id. Enabled or disabled by the
 * daily tasks job following the family device id experiment.
 */
public final class MLiteFamilyDeviceIdRequestReceiver extends PhoneIdReceiver {
}
