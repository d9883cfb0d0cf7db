package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** Resolves the colours of one family of colour roles against a colour scheme. */
public interface ColorResolver2 {

    int getColor(MigColorScheme migColorScheme, Object role);

    int getPressedColor(MigColorScheme migColorScheme, Object role);
}
