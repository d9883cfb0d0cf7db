/*
 * An immutable identity record: the package name and client version are fixed constants, while the
 * name and bind flag come from the caller.
 */
package app.mlite;

public final class ClientIdentity {
    public final String packageName;
    public final String name;
    public final int clientVersion;

    public final boolean bindFlag;

    public ClientIdentity(String str, boolean z) {
        this.packageName = "com.google.android.gms";
        this.name = str;
        this.clientVersion = 4225;
        this.bindFlag = z;
    }
}
