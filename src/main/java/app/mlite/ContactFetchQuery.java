/*
 * Job config for contact fetches, tagged contact_fetch, with profile_width set to
 * ProfileSize.LARGE.
 */
package app.mlite;

public final class ContactFetchQuery extends JobConfig {
    public ContactFetchQuery() {
        super(7);
        this.tag = "contact_fetch";
        this.putLong("profile_width", ProfileSize.LARGE);
    }
}
