/*
 * Groups one new primary, one secondary and one tertiary provider, in that order, into a single
 * ProviderGroup for each instance.
 */
package app.mlite;

public final class CompositeProvider {

    public final ProviderGroup provider;

    public CompositeProvider() {
        PrimaryProvider provider0 = new PrimaryProvider();
        SecondaryProvider provider1 = new SecondaryProvider();
        TertiaryProvider provider2 = new TertiaryProvider();
        this.provider = new ProviderGroup(provider0, provider1, provider2);
    }

}
