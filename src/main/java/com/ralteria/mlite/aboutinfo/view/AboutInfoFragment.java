/*
 * Builds the about screen's adapter when the fragment is created. It runs the base settings setup
 * first, then initializes app components with the fragment's context, then asks the plugin factory
 * for the about-info item registry, and finally wraps that registry in an adapter kept in a public
 * field.
 */
package com.ralteria.mlite.aboutinfo.view;

import app.mlite.AboutInfoAdapter;
import app.mlite.AboutInfoItemRegistry;
import app.mlite.AppInitializer;
import app.mlite.PluginInterfaceFactory;

import android.content.Context;
import android.os.Bundle;

import com.ralteria.mlite.settings.fragment.SettingsFragment;

public class AboutInfoFragment extends SettingsFragment {
    public AboutInfoAdapter registry;

    @Override
    public final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        Context context = getContext();
        AppInitializer.initialize(context);
        // The registry is created only after initialization, and the same context is passed as its
        // only constructor argument.
        AboutInfoItemRegistry itemRegistry = (AboutInfoItemRegistry)
            PluginInterfaceFactory.createPluginForInterface(
                "com_facebook_mlite_aboutinfo_plugins_interfaces_aboutinfoitem_AboutInfoItemInterfaceSpec",
                "Registry",
                new Object[]{context}
            );
        registry = new AboutInfoAdapter(itemRegistry);
    }
}
