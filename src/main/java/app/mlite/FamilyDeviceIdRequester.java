package app.mlite;

/** The single holder of the phone id store used when asking sibling apps for the family device id. */
public final class FamilyDeviceIdRequester {
    public static FamilyDeviceIdRequester instance;

    public final PhoneIdStore phoneIdStore = new PhoneIdStore(SharedPrefsProvider.open("phone_id"));
}
