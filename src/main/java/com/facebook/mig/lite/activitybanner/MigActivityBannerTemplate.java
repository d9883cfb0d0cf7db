/*
 * Banner layout that inflates a binding layout into itself and applies vertical orientation and
 * size-based padding. Whenever a config is bound, it repaints its background from the current
 * color scheme. Both constructors call init, which creates the binding and a ConfigHolder3 helper.
 * setBindUtil then pushes the config into both, makes the binding evaluate at once, and sets a
 * gradient background. setBindUtil must run after construction because it relies on the binding
 * that init creates.
 */
package com.facebook.mig.lite.activitybanner;

import app.mlite.AccessibilityCompat;
import app.mlite.ActivityBannerBinding;
import app.mlite.AppConfig;
import app.mlite.BannerSize;
import app.mlite.BindingInflater;
import app.mlite.ButtonColorResolver;
import app.mlite.ButtonStyle;
import app.mlite.ColorBlender;
import app.mlite.ConfigHolder3;
import app.mlite.GradientFactory;
import app.mlite.InstanceHolder3;
import app.mlite.ThemeManager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public class MigActivityBannerTemplate extends LinearLayout {
   public ActivityBannerBinding binding;
   public ConfigHolder3 bindHelper;

   private void init(Context context) {
      this.binding = (ActivityBannerBinding)BindingInflater.inflate(LayoutInflater.from(context), 2131493080, this, true);
      this.bindHelper = new ConfigHolder3();
      // 1 is LinearLayout.VERTICAL.
      this.setOrientation(1);
      Resources res = this.getResources();
      int containerPaddingHorizontal = res.getDimensionPixelSize(BannerSize.MEDIUM.getSizeRes());
      res = this.getResources();
      int containerPaddingBetweenVertical = res.getDimensionPixelSize(BannerSize.SMALL.getSizeRes());
      res = this.getResources();
      // Left, right and bottom padding use the MEDIUM size, and only the top uses SMALL.
      this.setPadding(containerPaddingHorizontal, containerPaddingBetweenVertical, containerPaddingHorizontal, res.getDimensionPixelSize(BannerSize.MEDIUM.getSizeRes()));
   }

   private void setupContainerAccessibility(AppConfig config) {
   }

   private void setupContainerBackground(AppConfig config) {
      MigColorScheme scheme = ThemeManager.getColorScheme(this.getContext());
      ButtonStyle style = ButtonStyle.BACKGROUND;
      ButtonColorResolver resolver = InstanceHolder3.instance;
      // The normal and pressed background colors each go through blendWithScheme with the same
      // scheme. createGradient then receives the normal color, the pressed color and the normal
      // color again.
      int backgroundColor = ColorBlender.blendWithScheme(scheme.getColor(style, resolver), scheme);
      AccessibilityCompat.setBackgroundCompat(this, GradientFactory.createGradient(0.0F, backgroundColor, ColorBlender.blendWithScheme(scheme.getColor(ButtonStyle.BACKGROUND_PRESSED, resolver), scheme), backgroundColor));
      this.setFocusable(true);
   }

   public ActivityBannerBinding getBinding() {
      return this.binding;
   }

   public void setBindUtil(AppConfig config) {
      // The helper gets the config before it is handed to the binding, so it already holds that
      // config when the bindings are evaluated.
      this.bindHelper.config = config;
      this.binding.setConfig(config);
      this.binding.setBindHelper(this.bindHelper);
      // executePendingBindings applies the new config immediately rather than on the next frame.
      this.binding.executePendingBindings();
      // The background depends only on the context's color scheme.
      this.setupContainerBackground(config);
   }

   public MigActivityBannerTemplate(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public MigActivityBannerTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }
}
