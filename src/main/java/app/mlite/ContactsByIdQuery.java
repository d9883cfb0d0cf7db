/*
 * Job config named contactsbyid, with profile_width set to ProfileSize.LARGE and
 * strip_nulls_in_arrays enabled.
 */
package app.mlite;

public final class ContactsByIdQuery extends JobConfig {
    public ContactsByIdQuery() {
        super(6);
        this.jobName = QueryNames.of("contactsbyid");
        this.putLong("profile_width", ProfileSize.LARGE);
        QueryParams.put(this.params, "strip_nulls_in_arrays", true);
    }
}
