/*
 * Picks one AudioAttributesBuilder at construction from the running SDK level: API 26 and up, API
 * 21 to 25, or a base builder below 21.
 */
package app.mlite;

import android.os.Build;

public final class AudioAttributesFactory {
    public final AudioAttributesBuilder builder;

    public AudioAttributesFactory() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.builder = new AudioAttributesBuilderApi26();
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.builder = new AudioAttributesBuilderApi21();
        } else {
            this.builder = new AudioAttributesBuilderBase();
        }
    }
}
