package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** The composer bar's colours: its ColorRole values resolved like the rest of the conversation screen. */
public final class ComposerColorParams implements ColorResolver2 {
    public final ColorResolver2 base;

    public ComposerColorParams(ColorResolver2 base) {
        this.base = base;
    }

    @Override
    public int getColor(MigColorScheme scheme, Object role) {
        return base.getColor(scheme, role);
    }

    @Override
    public int getPressedColor(MigColorScheme scheme, Object role) {
        return base.getPressedColor(scheme, role);
    }
}
