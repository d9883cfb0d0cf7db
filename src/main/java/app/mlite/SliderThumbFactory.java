/*
 * Builds the slider's thumb drawable from styled attributes. createDrawable reads the slider's
 * attributes to choose a style resource and creates a MaterialSliderThumb with it. It then reads
 * that style to set the track height, corner shape, label, text appearance, track colours and
 * padding. Both TypedArrays are recycled before the thumb is returned.
 */
package app.mlite;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.slider.BaseSlider;

/**
 * Keeps the slider and its XML inputs so the drawable can be built later, when createDrawable is
 * called.
 */
public final class SliderThumbFactory implements ThumbFactory {

  public final BaseSlider slider;
  public final AttributeSet attrs;
  public final int defStyleAttr;

  public SliderThumbFactory(BaseSlider slider, AttributeSet attrs, int defStyleAttr) {
    this.slider = slider;
    this.attrs = attrs;
    this.defStyleAttr = defStyleAttr;
  }

  @Override
  public final MaterialSliderThumb createDrawable() {
    BaseSlider slider = this.slider;
    Context context = slider.getContext();
    AttributeSet attrs = this.attrs;
    int[] sliderAttrs = SliderStyleables.sliderStyleable;
    int defStyleAttr = this.defStyleAttr;
    // attrs, defStyleAttr and a fixed default style resource all go to the wrapper, which returns
    // the slider-level attribute array.
    TypedArray obtainStyledAttributes =
        SliderAttributes.obtainStyledAttributes(
            context, attrs, sliderAttrs, defStyleAttr, 2131886484);
    this.slider.getContext();
    // Index 7 chooses the thumb's style resource, with a fixed fallback when the attribute is
    // absent; this same id styles the thumb and feeds the second attribute array.
    int resourceId = obtainStyledAttributes.getResourceId(7, 2131886486);
    MaterialSliderThumb materialSliderThumb = new MaterialSliderThumb(context, resourceId);
    Context context2 = materialSliderThumb.context;
    // No AttributeSet and no default attribute are passed here, so every value in the second array
    // comes from resourceId alone, read through the thumb's own context.
    TypedArray obtainStyledAttributes2 =
        SliderAttributes.obtainStyledAttributes(
            context2, null, SliderStyleables.textAppearanceStyleable, 0, resourceId);
    materialSliderThumb.trackHeight =
        context2.getResources().getDimensionPixelSize(2131165250);
    MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) materialSliderThumb;
    ShapeAppearanceModel shapeAppearanceModel =
        materialShapeDrawable.drawableState.shapeAppearanceModel;
    ShapeAppearanceBuilder shapeAppearanceBuilder =
        new ShapeAppearanceBuilder(shapeAppearanceModel);
    // The builder copies the current shape model and replaces only the corner size, and then a new
    // model built from it is installed.
    shapeAppearanceBuilder.cornerSize = MaterialSliderThumb.getCornerSize(materialSliderThumb);
    materialSliderThumb.setShapeAppearanceModel(
        new ShapeAppearanceModel(shapeAppearanceBuilder));
    CharSequence text = obtainStyledAttributes2.getText(5);
    // TextUtils.equals treats two nulls as equal, so an unchanged or still-absent label neither
    // dirties the text helper nor invalidates the drawable.
    if (!TextUtils.equals(materialSliderThumb.label, text)) {
      materialSliderThumb.label = text;
      materialSliderThumb.textHelper.dirty = true;
      materialSliderThumb.invalidateSelf();
    }

    // The text appearance stays null when index 0 is absent or resolves to resource 0, and null is
    // still passed to setTextAppearance.
    TextAppearance textAppearance = null;
    if (obtainStyledAttributes2.hasValue(0)) {
      int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
      if (resourceId2 == 0) {
        textAppearance = null;
      } else {
        textAppearance = new TextAppearance(context2, resourceId2);
      }
    }
    materialSliderThumb.textHelper.setTextAppearance(textAppearance, context2);

    int resolveColor =
        ThemeColors2.resolveColor(context2, 2130968762, MaterialSliderThumb.class.getCanonicalName());
    int color = ThemeColors2.resolveColor(context2, android.R.attr.colorBackground, MaterialSliderThumb.class.getCanonicalName());
    // The fallback for index 6 is resolveColor with alpha 153 composited over the background
    // colour with alpha 229, both set through ColorUtils; an explicit colour at index 6 replaces
    // this fallback.
    int alpha = ColorUtils.withAlpha(color, 229);
    ColorStateList forDefaultState = ColorStateList.valueOf(
        obtainStyledAttributes2.getColor(6, ColorUtils
            .compositeColors(ColorUtils.withAlpha(resolveColor, 153), alpha)));
    materialSliderThumb.setInactiveTrackColor(forDefaultState);
    // The active track colour always comes from the theme attribute; the style has no override for
    // it.
    ColorStateList forDefaultState2 =
        ColorStateList.valueOf(
            ThemeColors2.resolveColor(
                context2,
                2130968772,
                MaterialSliderThumb.class.getCanonicalName()));
    materialSliderThumb.setActiveTrackColor(forDefaultState2);
    // Indexes 1, 3, 4 and 2 map to left, top, right and bottom padding, and each defaults to 0.
    materialSliderThumb.paddingLeft =
        obtainStyledAttributes2.getDimensionPixelSize(1, 0);
    materialSliderThumb.paddingTop = obtainStyledAttributes2.getDimensionPixelSize(3, 0);
    materialSliderThumb.paddingRight = obtainStyledAttributes2.getDimensionPixelSize(4, 0);
    materialSliderThumb.paddingBottom =
        obtainStyledAttributes2.getDimensionPixelSize(2, 0);
    // Each array is recycled only after its last read; the label text was copied out earlier.
    obtainStyledAttributes2.recycle();
    obtainStyledAttributes.recycle();
    return materialSliderThumb;
  }
}
