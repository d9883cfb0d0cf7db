/*
 * Holds three providers fixed at construction, plus two mutable provider slots that this class
 * leaves null.
 */
package app.mlite;

import com.facebook.msys.util.Provider;

public final class ProviderSet {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ProviderSet(
            Provider firstProvider2,
            Provider secondProvider2,
            Provider thirdProvider2) {
        firstProvider = firstProvider2;
        secondProvider = secondProvider2;
        thirdProvider = thirdProvider2;
    }
    public Provider cachedProvider;
    public Provider fallbackProvider;
}
