/*
 * Holds a ThreadAgent, a position and a cutoff timestamp from construction and, when run, passes
 * all three unchanged to ThreadAgent.fetchOlderMessages.
 */
package com.ralteria.mlite.threadview.view;

import app.mlite.ThreadAgent;

/** Fetches a conversation's older messages off the main thread. */
public final class MessageListAgent$6$1 implements Runnable {
    public final ThreadAgent agent;
    public final int position;
    public final long beforeTimestampMs;

    public MessageListAgent$6$1(ThreadAgent agent, int position, long beforeTimestampMs) {
        this.agent = agent;
        this.position = position;
        this.beforeTimestampMs = beforeTimestampMs;
    }

    @Override
    public void run() {
        // The values are fixed when the task is made, so a later run uses them as they were then.
        ThreadAgent.fetchOlderMessages(agent, position, beforeTimestampMs);
    }
}
