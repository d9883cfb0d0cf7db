/*
 * Queryable Statement built from a BindStatement; it adds nothing to Statement.
 */
package app.mlite;

public final class ThreadParticipantWriter extends Statement implements Queryable {
    public ThreadParticipantWriter(BindStatement query) {
        super(query);
    }
}
