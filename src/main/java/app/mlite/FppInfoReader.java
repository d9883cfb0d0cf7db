package app.mlite;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the FPP provider's properties: a key given once goes to properties, a key given more than
 * once to listProperties. attributionJson is left for the caller to query.
 */
public final class FppInfoReader {
    public final Context context;
    public final FppDetector providerResolver;
    public final Map<String, String> properties = new HashMap<>();
    /** Raw, as callers walk its entries untyped: each value is an ArrayList of strings. */
    public final Map listProperties = new HashMap();
    public String attributionJson;

    public FppInfoReader(Context context) {
        this.context = context;
        this.providerResolver = new FppDetector(context, context.getPackageManager());
        FppProviderInfo info = providerResolver.detect();
        if (info == null || !info.isValid) {
            return;
        }
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(FppContract.PROPERTIES_URI, new String[] {"key", "value"}, null, null, null);
        } catch (SecurityException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String key = cursor.getString(0);
                String value = cursor.getString(1);
                ArrayList<String> list = (ArrayList<String>) listProperties.get(key);
                if (list != null) {
                    list.add(value);
                } else if (properties.containsKey(key)) {
                    list = new ArrayList<>();
                    list.add(properties.remove(key));
                    list.add(value);
                    listProperties.put(key, list);
                } else {
                    properties.put(key, value);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
