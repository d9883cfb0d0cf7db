/*
 * Holds one default Feature and an array containing just that instance.
 */
package app.mlite;

import com.google.android.gms.common.Feature;

public final class GmsFeatures {
    public static final Feature defaultFeature = new Feature();
    public static final Feature[] features = {GmsFeatures.defaultFeature};
}
