/*
 * Presents a NamedRow for a single user as a ThreadItemModel. The stable id comes from the row id,
 * the thread key and presence key from the user id, and the title and fallback text from the name.
 * A deactivated row is reported as deleted and gets no subtitle. The description is always null,
 * and enabled and canMessage are always true.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class OneToOneThreadAdapter implements ThreadItemModel {
    public final NamedRow source;

    public OneToOneThreadAdapter(NamedRow source) {
        this.source = source;
    }

    @Override
    public String getStableId() {
        return String.valueOf(this.source.getRowId());
    }

    @Override
    public String getSubtitle() {
        NamedRow w = this.source;
        if (w.isDeactivated()) {
            return null;
        }
        return SnippetFormatter.format(w);
    }

    @Override
    public AvatarColorResolver getAvatarSource() {
        return AvatarColorResolver.of(2, this.source.getUserId());
    }

    @Override
    public ThreadKey getThreadKey() {
        return ThreadKey.create("ONE_TO_ONE:", this.source.getUserId());
    }

    @Override
    public CharSequence getTitle() {
        return this.source.getName();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDeleted() {
        return this.source.isDeactivated();
    }

    @Override
    public boolean canMessage() {
        return true;
    }

    @Override
    public String getImageUrl() {
        return this.source.getImageUri();
    }

    @Override
    public String getFallbackText() {
        return this.source.getName();
    }

    @Override
    public String getPresenceKey() {
        return this.source.getUserId();
    }
}
