/*
 * Handles a tap on the brush tool by showing the controller's brush layer, and builds that layer
 * on first use. A new layer is built only when the brush gate reports enabled. The build runs
 * between the tracer's spec and implementation markers, and the shared call counter is bumped once
 * per traced step. The result, which may be null, is stored on the controller and handed to its
 * layer host.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.mediaedit.brushtool.view.BrushToolControlLayout;
import com.ralteria.mlite.mediaedit.brushtool.view.BrushView;

import java.util.concurrent.atomic.AtomicInteger;

public final class BrushToolClickListener implements View.OnClickListener {
   public final BrushHolder brushHolder;
   public final MediaEditorController controller;

   public BrushToolClickListener(MediaEditorController controller, BrushHolder brushHolder) {
      this.controller = controller;
      this.brushHolder = brushHolder;
   }

   @Override
   public final void onClick(View view) {
      ClickLogger.logClick(view);
      MediaEditorController controller = this.controller;
      MediaEditorLayer existingLayer = controller.brushLayer;
      // A layer built earlier is reused by bringing it forward in the layer stack instead of
      // creating a second one.
      if (existingLayer != null) {
         controller.layerHost.editor.layerStack.showLayer(existingLayer);
         return;
      }

      BrushToolGate gate = this.brushHolder.wrapper.gate;
      AtomicInteger counter = ExperienceRegistry.callCounter;
      counter.getAndIncrement();
      ExperienceTracer tracer = gate.tracer;
      tracer.beginSpec("mlite.mediaedit.brushtool.MediaEditorBrushToolInterfaceSpec", "getBrushLayer");
      MediaEditorLayer brushLayer = null;
      // Each tracer begin call is matched by an end in a finally block, so the tracer's nesting
      // stays balanced even when building the view or layer throws.
      try {
         if (BrushToolGate.isEnabled(gate)) {
            counter.getAndIncrement();
            tracer.beginImpl("mlite.mediaedit.brushtool.mediaeditorbrushtool.MediaEditorBrushToolImplementation",
                    "mlite.mediaedit.brushtool.MediaEditorBrushToolInterfaceSpec", "getBrushLayer");
            try {
               Context context = gate.context;
               BrushView brushView = new BrushView(context);
               // Software layer type
               brushView.setLayerType(1, null);
               BrushToolController brushController = new BrushToolController();
               brushLayer = new BrushToolLayer(brushController, brushView);
               brushLayer.setControlLayout(new BrushToolControlLayout(context));
            } catch (Exception e) {
               throw e;
            } finally {
               tracer.endImpl();
            }
         }
      } finally {
         tracer.endSpec();
      }

      // When the gate is off, brushLayer is still null here, so null is stored and the next click
      // runs the gate check again.
      controller.brushLayer = brushLayer;
      controller.layerHost.setLayer(brushLayer);
   }
}
