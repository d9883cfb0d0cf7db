/*
 * Describes the thread-details-with-contact-info query. The constructor takes the contact name,
 * then the contact id, then the thread key, which differs from the field order.
 */
package app.mlite;

public final class ThreadDetailsWithContactInfoQuery extends DaoFactory {
    public final String contactId;
    public final String contactName;
    public final String threadKey;

    public ThreadDetailsWithContactInfoQuery(String str, String str2, String str3) {
        this.contactName = str;
        this.contactId = str2;
        this.threadKey = str3;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_thread_details_with_contact_info"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteThreadDetailsWithContactInfoMsys";
    }
}
