/*
 * Pairs one reaction's icon drawable resource with its label string resource.
 */
package app.mlite;

public final class ReactionResource {
    public int iconRes;
    public int labelRes;

    public ReactionResource(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
