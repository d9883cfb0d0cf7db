/*
 * Final class with no members, so its instances hold no state.
 */
package app.mlite;

public final class EmptyTag {
}
