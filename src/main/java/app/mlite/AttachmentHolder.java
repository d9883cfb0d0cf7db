package app.mlite;

import java.util.List;

/** Images kept past their delivery (clones); the list is made on the first one. */
public final class AttachmentHolder {
    public List<ImageAttachment> attachments;
}
