package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_page"
 * with its fields as parameters.
 */
public final class ContactPageQuery extends DaoFactory {
    public final long id;
    public final int index;

    public ContactPageQuery(long id, int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_page"};
    }
}
