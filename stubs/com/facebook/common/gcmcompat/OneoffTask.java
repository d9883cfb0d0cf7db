// Stand-in for outside code (common.gcmcompat): a one-off task for the Play task service, copied from its builder.
package com.facebook.common.gcmcompat;

import app.mlite.OneoffTaskBuilder;

public final class OneoffTask {
    public final String service;
    public final String tag;
    public final boolean updateCurrent;

    public OneoffTask(OneoffTaskBuilder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
    }
}
