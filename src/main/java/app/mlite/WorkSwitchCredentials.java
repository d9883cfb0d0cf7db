/*
 * Holds the fields of a work-account login. LoginCallback reads type and password from it, reads
 * its machineId on success, and builds one to log in again after a work lookup.
 */
package app.mlite;

public final class WorkSwitchCredentials extends Request {
    public final String identifier;
    public final String loginName;
    public final String machineId;
    public final String password;
    public final String type;
    public boolean upgraded;
    public final String workIdentifier;

    public WorkSwitchCredentials(String str, String str2, String str3, String str4, String str5, String str6) {
        this.type = str;
        this.password = str2;
        this.identifier = str3;
        this.workIdentifier = str4;
        this.loginName = str5;
        this.machineId = str6;
    }
}
