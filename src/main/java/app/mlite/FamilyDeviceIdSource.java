package app.mlite;

/** Gives the family device id: the phone id shared by the sibling apps and kept on this device. */
public final class FamilyDeviceIdSource {
    /** Null when no id is stored yet. */
    public String getFamilyDeviceId() {
        PhoneIdInfo info = new PhoneIdStore(SharedPrefsProvider.open("phone_id")).getPhoneId();
        return info == null ? null : info.phoneId;
    }
}
