/*
 * Wraps a Context in a light colour scheme context through a plugin whose enablement is resolved
 * lazily. create() obtains the plugin from PluginInterfaceFactory. wrap() reads the
 * ColorSchemeHolder behind it and decides whether the implementation is enabled by consulting the
 * static ColorSchemeContextWrapperKillSwitch cache, then keeps that decision in the holder's
 * state. Each step is bracketed by paired calls on the holder's TraceSection, closed in finally
 * blocks, and the shared PluginInterfaceFactory.nextId counter is bumped before each traced
 * section.
 */
package app.mlite;

import android.content.Context;

import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;

import java.util.concurrent.atomic.AtomicInteger;

public final class ColorSchemeWrapper {
    public final ColorSchemeContextWrapperInterface plugin;

    public ColorSchemeWrapper(ColorSchemeContextWrapperInterface plugin) {
        this.plugin = plugin;
    }

    public static ColorSchemeWrapper create() {
        return new ColorSchemeWrapper(
                (ColorSchemeContextWrapperInterface) PluginInterfaceFactory.createPluginForInterface(
                        "com_facebook_mlite_coreui_plugins_interfaces_colorschemecontextwrapper_ColorSchemeContextWrapperInterfaceSpec",
                        "ColorSchemeContextWrapper",
                        new Object[0]));
    }

    /**
     * Returns a ColorSchemeContext built on the given context with LightColorScheme.INSTANCE, or
     * null when the holder's state resolved to PluginInterfaceFactory.secondaryLock.
     */
    public final Context wrap(Context context) {
        ColorSchemeHolder plugin = this.plugin.impl;
        AtomicInteger integer = PluginInterfaceFactory.nextId;
        integer.getAndIncrement();
        String str = "mlite.coreui.colorschemecontextwrapper.ColorSchemeContextWrapperInterfaceSpec";
        TraceSection section = plugin.trace;
        section.begin(str, "wrap");
        try {
            ColorSchemeContext wrappedContext = null;
            // state is null only until the first call on this holder has resolved it, so later
            // calls skip straight to the check below.
            if (plugin.state == null) {
                integer.getAndIncrement();
                section.beginNested("mlite.coreui.colorschemecontextwrapper.lightcolorschemecontextwrapper.LightColorSchemeContextWrapperImplementation", str);
                try {
                    // The kill switch value lives in static fields shared by every holder. Once
                    // cachedInt is 1 and cachedBoolean is set, later resolutions reuse it without
                    // tracing.
                    if (ColorSchemeContextWrapperKillSwitch.cachedBoolean == null
                            || ColorSchemeContextWrapperKillSwitch.cachedInt != 1) {
                        integer.getAndIncrement();
                        section.markKillSwitch("mlite.coreui.colorschemecontextwrapper.ColorSchemeContextWrapperKillSwitch");
                        try {
                            ColorSchemeContextWrapperKillSwitch.cachedBoolean = true;
                            ColorSchemeContextWrapperKillSwitch.cachedInt = 1;
                        } finally {
                            section.markFailure();
                        }
                    }
                    boolean isEnabled = ColorSchemeContextWrapperKillSwitch.cachedBoolean;
                    if (isEnabled) {
                        plugin.state = PluginInterfaceFactory.lock;
                    } else {
                        plugin.state = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e) {
                    // A failure during resolution leaves the holder at secondaryLock before the
                    // exception propagates, so later calls return null rather than resolving
                    // again.
                    plugin.state = PluginInterfaceFactory.secondaryLock;
                    throw e;
                } finally {
                    section.endNested();
                }
            }
            // Any state other than secondaryLock, including lock, builds the wrapped context;
            // otherwise wrappedContext stays null.
            if (plugin.state != PluginInterfaceFactory.secondaryLock) {
                integer.getAndIncrement();
                section.beginWithOrigin("mlite.coreui.colorschemecontextwrapper.lightcolorschemecontextwrapper.LightColorSchemeContextWrapperImplementation", str, "wrap");
                try {
                    wrappedContext = new ColorSchemeContext(new ThemeContextHolder(context).context, LightColorScheme.INSTANCE);
                } finally {
                    section.endBlock();
                }
            }
            return wrappedContext;
        } finally {
            section.end();
        }
    }
}
