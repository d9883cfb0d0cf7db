package app.mlite;

import android.content.ContentResolver;
import android.content.res.Resources;

public final class ResourceUris {
    // Placeholder image uri
    public static String placeholderUri;

    static {
        Resources res = AppContextHolder.getContext().getResources();
        placeholderUri
                = ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + res.getResourcePackageName(R.drawable.pic_placeholder)
                + '/'
                + res.getResourceTypeName(R.drawable.pic_placeholder)
                + '/'
                + res.getResourceEntryName(R.drawable.pic_placeholder);
    }
}
