package com.ralteria.mlite.util.list.scroll;

import app.mlite.ScrollTarget;

/** Posted after a send: scrolls the message list to the newest message. */
public final class RecyclerViewScroller$1 implements Runnable {
    public final ScrollTarget target;

    public RecyclerViewScroller$1(ScrollTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.scrollToBottom();
    }
}
