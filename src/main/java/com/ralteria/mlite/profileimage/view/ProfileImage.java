/*
 * Shows a square avatar sized from a ProfileBindUtil and draws up to two extra drawables over it:
 * a presence badge and a profile ring. setBindUtil does all the resolving. It computes the image
 * size, asks the badge provider for a badge size and an oval badge, and asks the ring provider for
 * a ring, but only when rings are enabled in the options. It then sets padding so the image sits
 * inside the ring and requests layout. Each provider call is bracketed by tracer begin and end
 * calls and bumps a shared call counter. onMeasure, onLayout and onDraw then use the stored size,
 * badge size and drawables.
 */
package com.ralteria.mlite.profileimage.view;

import app.mlite.CollectorIds;
import app.mlite.ColorResolver;
import app.mlite.ExperienceRegistry;
import app.mlite.ExperienceTracer;
import app.mlite.LayoutConstants;
import app.mlite.PictureDimens;
import app.mlite.PictureSize;
import app.mlite.PresenceBadgeSize;
import app.mlite.PresenceDimens;
import app.mlite.ProfileBindUtil;
import app.mlite.ProfileImageBadgeProvider;
import app.mlite.ProfileImageRingProvider;
import app.mlite.RingDrawable;
import app.mlite.RingStyle;
import app.mlite.StoryGate;
import app.mlite.ThemeManager;
import app.mlite.BadgeConfig;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presents an avatar for a user.
 *
 * Optionally decorates the image view with a presence badge and a profile ring.
 */
public class ProfileImage extends MLiteImageView {
  /**
   * Last bound configuration; setBindUtil compares the new one against it to skip repeated binds.
   */
  public ProfileBindUtil bindUtil;
  /**
   * Presence badge, or null when the badge implementation is unavailable.
   */
  public Drawable badgeDrawable;
  /**
   * Ring around the image, or null when rings are off or no ring was produced; whether it is null
   * decides if ringPadding is applied.
   */
  public Drawable ringDrawable;
  // Size of the image in pixels
  public int sizePx;

  // Size of the presence badge to be shown
  public int presenceBadgeSizePx;

  // padding around the profile image to make room for the profile ring
  public int ringPadding;

  public ProfileImage(Context context) {
    super(context);
  }

  public ProfileImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfileImage(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (ringDrawable != null) {
      ringDrawable.draw(canvas);
    }
    if (badgeDrawable != null) {
      badgeDrawable.draw(canvas);
    }
  }

  @Override
  public final boolean verifyDrawable(Drawable drawable) {
    return (drawable == badgeDrawable || drawable == ringDrawable)
        || super.verifyDrawable(drawable);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    Drawable badge = badgeDrawable;
    if (badge != null) {
      // The badge is a presenceBadgeSizePx square centered on the point sizePx - defaultOffset on
      // both axes, toward the bottom-right. For example, sizePx 100, defaultOffset 15 and a 20 px
      // badge give left = top = 85 - 10 = 75 and right = bottom = 95. The shift by one halves the
      // badge size, rounding down.
      int defaultOffset = (int) (LayoutConstants.BADGE_OFFSET_RATIO * sizePx);
      int badgePresenceLeft = (sizePx - defaultOffset);
      int offset = (presenceBadgeSizePx >> 1);

      int badgePresenceDimensions = badgePresenceLeft - offset;

      badge.setBounds(
          badgePresenceDimensions,
          badgePresenceDimensions,
          badgePresenceDimensions + presenceBadgeSizePx,
          badgePresenceDimensions + presenceBadgeSizePx);
    }
    // The ring covers the whole square; with no ring, padding is forced back to zero so the image
    // uses the full size.
    if (ringDrawable != null) {
      ringDrawable.setBounds(0, 0, sizePx, sizePx);
    } else {
      setPadding(0, 0, 0, 0);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measureSpec = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY);
    super.onMeasure(measureSpec, measureSpec);
  }

  /**
   * Maps picture size ordinals to badge buckets: 0 to small, 1 and 2 to medium, 3 to 5 to large.
   * Any other ordinal throws IllegalArgumentException. The badge code switches on the result as 0,
   * 1 and 2.
   */
  public static Integer getSizeBucket(PictureSize size) {
    switch (size.ordinal()) {
      case 0:
        return CollectorIds.BUCKET_SMALL;
      case 1:
      case 2:
        return CollectorIds.BUCKET_MEDIUM;
      case 3:
      case 4:
      case 5:
        return CollectorIds.BUCKET_LARGE;
      default:
        throw new IllegalArgumentException("Profile image size arg is not supported");
    }
  }

  /**
   * Rebuilds every size and drawable from bindUtil. bindUtil must be non-null because equals is
   * called on it, and an equal bind returns early with no layout request.
   */
  public void setBindUtil(ProfileBindUtil bindUtil) {
    if (bindUtil.equals(this.bindUtil)) {
      return;
    }
    this.bindUtil = bindUtil;

    // The image size comes from sizeSpec, while the badge and ring sizes below come from the
    // providers' own size settings.
    sizePx = PictureDimens.getSizePx(bindUtil.context.getResources(), bindUtil.sizeSpec.size);

    // Badge size, resolved through the badge implementation if it is available
    ProfileImageBadgeProvider badgeProvider = bindUtil.badges.holder.provider;
    // Each interface call and each implementation call increments this shared counter. The tracer
    // begin and end calls are paired in finally blocks so they stay balanced even when resolution
    // throws.
    AtomicInteger callCounter = ExperienceRegistry.callCounter;
    callCounter.getAndIncrement();
    ExperienceTracer badgeSizeTracer = badgeProvider.tracer;
    badgeSizeTracer.beginInterfaceCall("mlite.profileimage.badge.ProfileImageBadgeInterfaceSpec", "getBadgeSizePx");
    // Stays 0 when the badge implementation is unavailable.
    int badgeSizePx = 0;
    try {
      if (ProfileImageBadgeProvider.isImplementationAvailable(badgeProvider)) {
        callCounter.getAndIncrement();
        badgeSizeTracer.beginImplementationCall(
            "mlite.presence.core.profileimagebadge.ProfileImagePresenceBadgeImplementation",
            "mlite.profileimage.badge.ProfileImageBadgeInterfaceSpec", "getBadgeSizePx");
        try {
          Context context = badgeProvider.context;
          BadgeConfig config = badgeProvider.config;
          Resources resources = context.getResources();
          PictureSize size = config.size;
          // Outlined badges read one of three dimension resources per bucket, while plain badges
          // go through PresenceBadgeSize; a bucket outside 0 to 2 throws in either branch.
          if (config.outlined) {
            int dimenRes;
            switch (getSizeBucket(size)) {
              case 0:
                dimenRes = 2131165250;
                break;
              case 1:
                dimenRes = 2131165210;
                break;
              case 2:
                dimenRes = 2131165205;
                break;
              default:
                throw new IllegalArgumentException("Presence size arg is not supported");
            }
            badgeSizePx = resources.getDimensionPixelSize(dimenRes);
          } else {
            PresenceBadgeSize badgeSize;
            switch (getSizeBucket(size)) {
              case 0:
                badgeSize = PresenceBadgeSize.SMALL;
                break;
              case 1:
                badgeSize = PresenceBadgeSize.MEDIUM;
                break;
              case 2:
                badgeSize = PresenceBadgeSize.LARGE;
                break;
              default:
                throw new IllegalArgumentException("Presence size arg is not supported");
            }
            badgeSizePx = PresenceDimens.getSizePx(resources, badgeSize);
          }
        } finally {
          badgeSizeTracer.endImplementationCall();
        }
      }
    } finally {
      badgeSizeTracer.endInterfaceCall();
    }
    presenceBadgeSizePx = badgeSizePx;

    Resources resources = bindUtil.context.getResources();
    int paddingRes;
    // Ring padding depends on the image size ordinal, with 1 and 2 sharing one value and 3 and 4
    // sharing another. It is stored even when no ring is created but only applied when one is.
    switch (bindUtil.sizeSpec.size.ordinal()) {
      case 0:
        paddingRes = 2131165201;
        break;
      case 1:
      case 2:
        paddingRes = 2131165188;
        break;
      case 3:
      case 4:
        paddingRes = 2131165190;
        break;
      case 5:
        paddingRes = 2131165197;
        break;
      default:
        throw new IllegalArgumentException("Profile image size arg is not supported");
    }
    ringPadding = resources.getDimensionPixelSize(paddingRes);

    // Set up the badge
    Drawable ring = null;
    // The old badge's callback is cleared first so a replaced drawable can no longer invalidate
    // this view.
    if (badgeDrawable != null) {
      badgeDrawable.setCallback(null);
    }

    badgeProvider = bindUtil.badges.holder.provider;
    callCounter.getAndIncrement();
    ExperienceTracer badgeTracer = badgeProvider.tracer;
    badgeTracer.beginInterfaceCall("mlite.profileimage.badge.ProfileImageBadgeInterfaceSpec", "getBadge");
    GradientDrawable badge = null;
    try {
      if (ProfileImageBadgeProvider.isImplementationAvailable(badgeProvider)) {
        callCounter.getAndIncrement();
        badgeTracer.beginImplementationCall(
            "mlite.presence.core.profileimagebadge.ProfileImagePresenceBadgeImplementation",
            "mlite.profileimage.badge.ProfileImageBadgeInterfaceSpec", "getBadge");
        try {
          Context context = badgeProvider.context;
          // Both branches make a filled oval of the same color; the outlined one also adds a
          // stroke in the theme's background color.
          if (badgeProvider.config.outlined) {
            int color = ColorResolver.getColor(context, 2131099812);
            badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(color);
            badge.setStroke(context.getResources().getDimensionPixelSize(2131165237),
                ThemeManager.getScheme(context).getBackgroundColor());
          } else {
            int color = ColorResolver.getColor(context, 2131099812);
            badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(color);
          }
        } finally {
          badgeTracer.endImplementationCall();
        }
      }
    } finally {
      badgeTracer.endInterfaceCall();
    }

    // badgeDrawable becomes null when no implementation is available, which also makes onLayout
    // and onDraw skip it.
    badgeDrawable = badge;
    if (badgeDrawable != null) {
      badgeDrawable.setCallback(this);
    }

    // Set up Ring
    if (ringDrawable != null) {
      ringDrawable.setCallback(null);
    }

    // With rings disabled in the options, the ring provider is never consulted and ring stays
    // null.
    if (bindUtil.ringOptions.enabled) {
      ProfileImageRingProvider ringProvider = bindUtil.rings.holder.provider;
      callCounter.getAndIncrement();
      ExperienceTracer ringTracer = ringProvider.tracer;
      ringTracer.beginInterfaceCall("mlite.profileimage.ring.ProfileImageRingInterfaceSpec", "getRing");
      try {
        // Resolve once whether the ring implementation is enabled
        if (ringProvider.state == null) {
          callCounter.getAndIncrement();
          ringTracer.beginImplementationLoad("mlite.story.viewer.ring.StoryRingImplementation",
              "mlite.profileimage.ring.ProfileImageRingInterfaceSpec");
          try {
            Boolean cached = StoryGate.getCachedValue();
            if (cached != null ? cached.booleanValue() : StoryGate.compute(callCounter, ringTracer)) {
              ringProvider.state = ExperienceRegistry.ENABLED;
            } else {
              ringProvider.state = ExperienceRegistry.DISABLED;
            }
          } catch (Exception e) {
            ringProvider.state = ExperienceRegistry.DISABLED;
            throw e;
          } finally {
            ringTracer.endImplementationLoad();
          }
        }
        // Also entered when an earlier bind already resolved the state as enabled.
        if (ringProvider.state != ExperienceRegistry.DISABLED) {
          callCounter.getAndIncrement();
          ringTracer.beginImplementationCall("mlite.story.viewer.ring.StoryRingImplementation",
              "mlite.profileimage.ring.ProfileImageRingInterfaceSpec", "getRing");
          try {
            Context context = ringProvider.context;
            RingStyle style = ringProvider.ringStyle;
            PictureSize size = ringProvider.size;
            int ringColor = style.ringColor;
            // A ring needs a nonzero color and a size; otherwise ring stays null and the view gets
            // no ring padding.
            if (ringColor != 0 && size != null) {
              Resources ringResources = context.getResources();
              int strokeRes;
              // Ordinal 2 shares the stroke of ordinal 1, as in the other size switches.
              switch (size.ordinal()) {
                case 0:
                  strokeRes = 2131165236;
                  break;
                case 1:
                case 2:
                  strokeRes = 2131165201;
                  break;
                case 3:
                case 4:
                  strokeRes = 2131165237;
                  break;
                case 5:
                  strokeRes = 2131165188;
                  break;
                default:
                  throw new IllegalArgumentException("Profile image size arg is not supported");
              }
              float strokeWidth = ringResources.getDimensionPixelSize(strokeRes);
              ring = new RingDrawable(ringColor, strokeWidth);
            }
          } finally {
            ringTracer.endImplementationCall();
          }
        }
      } finally {
        ringTracer.endInterfaceCall();
      }
    }
    // Padding is applied on all four sides only when there is a ring, which shrinks the image
    // inside the sizePx square. requestLayout then re-runs measure and layout with the new sizes.
    ringDrawable = ring;
    if (ringDrawable != null) {
      ringDrawable.setCallback(this);
      setPadding(ringPadding, ringPadding, ringPadding, ringPadding);
    } else {
      setPadding(0, 0, 0, 0);
    }

    requestLayout();
  }
}
