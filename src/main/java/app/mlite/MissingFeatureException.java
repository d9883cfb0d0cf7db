/*
 * Thrown when a required Play services Feature is unavailable; the message names that feature.
 */
package app.mlite;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    @Override
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so the message then reads "Missing
        // null"; the 8 extra characters fit "Missing ".
        String valueOf = String.valueOf(this.feature);
        StringBuilder sb = new StringBuilder(valueOf.length() + 8);
        sb.append("Missing ");
        sb.append(valueOf);
        return sb.toString();
    }

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }
}
