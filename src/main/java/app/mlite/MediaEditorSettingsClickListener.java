/*
 * Opens the story settings screen from the media editor when the settings gate allows it. The gate
 * is reached through the holder's wrapper. The shared call counter is bumped for the spec call and
 * again for the implementation call, and both are bracketed by tracer markers that finally blocks
 * close.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.story.setting.StorySettingsFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaEditorSettingsClickListener implements View.OnClickListener {
   public final MediaEditorSettingsHolder composerHolder;
   public final MediaEditorController controller;

   public MediaEditorSettingsClickListener(MediaEditorController controller, MediaEditorSettingsHolder composerHolder) {
      this.controller = controller;
      this.composerHolder = composerHolder;
   }

   @Override
   public final void onClick(View view) {
      ClickLogger.logClick(view);
      MediaEditorSettingsGate gate = this.composerHolder.wrapper.gate;
      AtomicInteger counter = ExperienceRegistry.callCounter;
      counter.getAndIncrement();
      ExperienceTracer tracer = gate.tracer;
      tracer.beginSpec("mlite.mediaedit.settings.MediaEditorSettingsInterfaceSpec", "openSettings");
      try {
         // When the gate is off, the click does nothing beyond the tracing, and no other screen is
         // opened.
         if (MediaEditorSettingsGate.isEnabled(gate)) {
            counter.getAndIncrement();
            tracer.beginImpl("mlite.story.viewer.settingincomposer.StorySettingInComposerImplementation",
                    "mlite.mediaedit.settings.MediaEditorSettingsInterfaceSpec", "openSettings");
            try {
               StorySettingsFragment.show(gate.host, "composer");
            } catch (Exception e) {
               throw e;
            } finally {
               tracer.endImpl();
            }
         }
      } finally {
         tracer.endSpec();
      }
   }
}
