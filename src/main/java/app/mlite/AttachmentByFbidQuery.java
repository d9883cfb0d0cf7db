/*
 * Query descriptor that keeps an attachment fbid and gives the DaoFactory base a fixed query
 * parameter and query name.
 */
package app.mlite;

public final class AttachmentByFbidQuery extends DaoFactory {
    public final String attachmentFbid;

    public AttachmentByFbidQuery(String attachmentFbid) {
        this.attachmentFbid = attachmentFbid;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_attachment_by_attachment_fbid"};
    }

    @Override
    public String getQueryName() {
        return "AndroidMliteAttachmentByAttachmentFbidMsys";
    }
}
