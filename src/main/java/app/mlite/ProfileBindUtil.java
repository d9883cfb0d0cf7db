package app.mlite;

import android.content.Context;

import java.util.Objects;

/**
 * What a ProfileImage is bound with: its size, the badge plugin and the ring plugin. Two bind
 * utils with the same parts are equal, so rebinding with an equal one does nothing.
 */
public final class ProfileBindUtil {
    public final Context context;
    public final SizeSpec sizeSpec;
    public final Plugin<ProfileImageBadgeProvider> badges;
    public final RingOptions ringOptions;
    public final Plugin<ProfileImageRingProvider> rings;

    public ProfileBindUtil(Context context, PictureSize size, ProfileImageBadgeProvider badge,
            boolean ringEnabled, ProfileImageRingProvider ring) {
        this.context = context;
        this.sizeSpec = new SizeSpec(size);
        this.badges = new Plugin<>(badge);
        this.ringOptions = new RingOptions(ringEnabled);
        this.rings = new Plugin<>(ring);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProfileBindUtil)) {
            return false;
        }
        ProfileBindUtil other = (ProfileBindUtil) o;
        return context == other.context
                && sizeSpec.size == other.sizeSpec.size
                && badges.holder.provider == other.badges.holder.provider
                && ringOptions.enabled == other.ringOptions.enabled
                && rings.holder.provider == other.rings.holder.provider;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sizeSpec.size, ringOptions.enabled);
    }

    /** The picture size. */
    public static final class SizeSpec {
        public final PictureSize size;

        SizeSpec(PictureSize size) {
            this.size = size;
        }
    }

    /** Whether a ring is drawn at all. */
    public static final class RingOptions {
        public final boolean enabled;

        RingOptions(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** A plugin slot and the holder of its provider. */
    public static final class Plugin<T> {
        public final Holder<T> holder;

        Plugin(T provider) {
            this.holder = new Holder<>(provider);
        }
    }

    public static final class Holder<T> {
        public final T provider;

        Holder(T provider) {
            this.provider = provider;
        }
    }
}
