/*
 * Wraps one optional ready agent; the no-argument constructor leaves it null.
 */
package app.mlite;

public final class LoaderAgentHolder {
    public final LoaderAndIdleActivityReadyAgent loaderAgent;

    public LoaderAgentHolder() {
        this((LoaderAndIdleActivityReadyAgent) null);
    }

    public LoaderAgentHolder(LoaderAndIdleActivityReadyAgent agent) {
        this.loaderAgent = agent;
    }
}
