/*
 * Builds the story archive screen's title bar: an up arrow that pops the navigator to the
 * StoryArchiveFragment entry, and a settings icon that pushes the archive settings screen. The
 * constructor creates both listeners with this instance, which exposes the navigator they use.
 * configure then fills a config builder and hands the built config to the title bar.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.titlebar.MigTitleBar;

import java.util.List;

public final class ArchiveTitleBarConfigurator {
    public Context context;
    public View view;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener settingsClickListener;
    public FragmentController navigator;

    public ArchiveTitleBarConfigurator(View view, FragmentController controller) {
        this.context = view.getContext();
        this.view = view;
        this.backClickListener = new OpenArchiveSettingClickListener(this);
        this.settingsClickListener = new OpenArchiveClickListener(this);
        this.navigator = controller;
    }

    public static void configure(ArchiveTitleBarConfigurator configurator, MigTitleBar titleBar) {
        ThreadSettingsConfigBuilder builder = new ThreadSettingsConfigBuilder(configurator.context);
        builder.setTitle(configurator.context.getResources().getString(2131820998));
        builder.navigationIcon = NavigationIcon.UP;
        // settingsClickListener holds the OpenArchiveClickListener, so the up arrow pops the
        // navigator rather than opening settings.
        builder.navigationListener = configurator.settingsClickListener;
        builder.showDivider = false;

        // backClickListener holds the OpenArchiveSettingClickListener, so this icon opens the
        // archive settings screen.
        IconButtonItem settingsButton = new IconButtonItem(
            ActionIcon.SETTINGS,
            configurator.context.getResources().getString(2131820997),
            configurator.backClickListener
        );

        // Fails if an accessory is already set on the builder; the accessory list below is
        // assembled first and then assigned in one step.
        StateChecks.checkState(builder.accessories == null,
            "Accessory is already set, use accessories(...) to declare more than one accessory");
        ThreadSettingsAccessoryBuilder accessoryBuilder = new ThreadSettingsAccessoryBuilder();
        ThreadSettingsAccessoryBuilder.initDefaults(accessoryBuilder);
        List items = accessoryBuilder.items;
        items.add(settingsButton);
        // Any overflow menu that initDefaults provides goes after the settings icon.
        if (accessoryBuilder.overflowMenu != null) {
            items.add(accessoryBuilder.overflowMenu);
        }
        builder.accessories = new ThreadSettingsAccessories(items);
        titleBar.setConfig(builder.build());
    }

}
