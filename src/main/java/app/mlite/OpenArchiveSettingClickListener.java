/*
 * Click handler that logs the click, creates a new StoryArchiveSettingFragment and pushes it onto
 * the owner's navigator with its class name as tag. ArchiveTitleBarConfigurator attaches it to the
 * settings icon, and each click pushes a fresh instance.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.story.archive.StoryArchiveSettingFragment;

public final class OpenArchiveSettingClickListener implements View.OnClickListener {
    public final ArchiveTitleBarConfigurator owner;

    public OpenArchiveSettingClickListener(ArchiveTitleBarConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        StoryArchiveSettingFragment settings = new StoryArchiveSettingFragment();
        FragmentController controller = owner.navigator;
        controller.pushFragment(settings, "StoryArchiveSettingFragment");
    }
}
