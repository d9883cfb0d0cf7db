package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Upload requests sent together. */
public final class UploadBatch {
    public final List<UploadRequest> requests = new ArrayList<>();
}
