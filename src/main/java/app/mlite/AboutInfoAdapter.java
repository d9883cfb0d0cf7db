/*
 * Keeps the AboutInfoItemRegistry given at construction, exposed as the final source field.
 */
package app.mlite;

public final class AboutInfoAdapter {
    public final AboutInfoItemRegistry source;

    public AboutInfoAdapter(AboutInfoItemRegistry registry) {
        this.source = registry;
    }
}
