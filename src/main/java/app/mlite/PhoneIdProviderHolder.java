package app.mlite;

/** Reads this device's phone id from the store kept by FamilyDeviceIdRequester. */
public final class PhoneIdProviderHolder {
    public PhoneIdInfo getPhoneId() {
        return new PhoneIdStore(SharedPrefsProvider.open("phone_id")).getPhoneId();
    }
}
