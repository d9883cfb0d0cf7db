/*
 * Options for opening a link: whether to force in-app handling, and a source label that defaults
 * to empty.
 */
package app.mlite;

public final class LinkParams {
    public boolean forceInApp;
    public String source = "";
}
