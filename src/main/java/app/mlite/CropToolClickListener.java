/*
 * Handles a tap on the crop tool by first capturing the bitmap shown in the editor. It then shows
 * the existing crop layer or, on first use and only if the crop gate is enabled, builds one around
 * that bitmap. The build is wrapped in the tracer's spec and implementation markers and bumps the
 * shared call counter once per traced step. A built layer gets a result listener made from the
 * gate's host, and the layer (or null) is stored on the controller and passed to its layer host.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ralteria.mlite.mediaedit.croptool.view.CropToolControlLayout;

import java.util.concurrent.atomic.AtomicInteger;

public final class CropToolClickListener implements View.OnClickListener {
   public final CropHolder cropHolder;
   public final MediaEditorController controller;

   public CropToolClickListener(MediaEditorController controller, CropHolder cropHolder) {
      this.controller = controller;
      this.cropHolder = cropHolder;
   }

   @Override
   public final void onClick(View view) {
      ClickLogger.logClick(view);
      MediaEditorController controller = this.controller;
      // The bitmap is read and stored on the controller on every click, before the existing-layer
      // check. The view found by this id must be an ImageView whose drawable is a BitmapDrawable,
      // or the casts throw.
      Bitmap bitmap = controller.bitmap = ((BitmapDrawable)((ImageView)controller.editorView.getRootView().findViewById(2131296641)).getDrawable()).getBitmap();
      MediaEditorLayer existingLayer = controller.cropLayer;
      if (existingLayer == null) {
         CropToolGate gate = this.cropHolder.wrapper.gate;
         AtomicInteger counter = ExperienceRegistry.callCounter;
         counter.getAndIncrement();
         ExperienceTracer tracer = gate.tracer;
         tracer.beginSpec("mlite.mediaedit.croptool.MediaEditorCropToolInterfaceSpec", "getCropAgent");
         CropToolLayer cropLayer;
         try {
            cropLayer = null;
            if (CropToolGate.isEnabled(gate)) {
               counter.getAndIncrement();
               tracer.beginImpl("mlite.mediaedit.croptool.mediaeditorcroptool.MediaEditorCropToolImplementation",
                       "mlite.mediaedit.croptool.MediaEditorCropToolInterfaceSpec", "getCropAgent");
               try {
                  Context context = gate.context;
                  MediaEditorHost host = gate.host;
                  CropToolController cropController = new CropToolController();
                  ImageView imageView = new ImageView(context);
                  cropLayer = new CropToolLayer(cropController, imageView, bitmap);
                  cropLayer.setControlLayout(new CropToolControlLayout(context));
                  // The layer reports crop results through a CropResultListener built from the
                  // gate's host.
                  cropLayer.cropListener = new CropResultListener(host);
               } catch (Exception e) {
                  throw e;
               } finally {
                  tracer.endImpl();
               }
            }
         } finally {
            tracer.endSpec();
         }

         // If the gate was off, null is stored, so a later click tries to build the layer again.
         controller.cropLayer = cropLayer;
         controller.layerHost.setLayer(cropLayer);
         return;
      }

      // An existing layer is only brought forward; the bitmap just read is not passed to it here.
      controller.layerHost.editor.layerStack.showLayer(existingLayer);
   }
}
