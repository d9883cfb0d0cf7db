package app.mlite;

import android.content.Context;

import java.util.Locale;

/** Loads the packs of one locale: its country pack and language pack, when bundled. */
public final class FrscLoader extends FrscLoaderBase {
    public ListItemBase countryPack;
    public ListItemBase languagePack;

    public FrscLoader(Context context, Locale locale, StringPackInfo packInfo) {
        super(context, locale, packInfo);
    }
}
