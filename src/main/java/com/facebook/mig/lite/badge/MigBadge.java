/*
 * Image view that shows a text badge drawable built from text, a size and a style, defaulting to
 * RED and MEDIUM. Setting a count turns it into display text and refreshes the drawable only when
 * that text changes, while the size and style setters always refresh it. updateDrawable reuses one
 * BadgeDrawable once it exists and clears the image when the text is empty.
 */
package com.facebook.mig.lite.badge;

import app.mlite.BadgeDrawable;
import app.mlite.BadgeSize;
import app.mlite.BadgeStyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralteria.mlite.resources.views.ResImageView;

public class MigBadge extends ResImageView {
   public BadgeStyle badgeStyle;
   public BadgeSize badgeSize;
   public String badgeText;
   public BadgeDrawable drawable;

   public MigBadge(Context context) {
      super(context);
      this.badgeStyle = BadgeStyle.RED;
      this.badgeSize = BadgeSize.MEDIUM;
   }

   public MigBadge(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.badgeStyle = BadgeStyle.RED;
      this.badgeSize = BadgeSize.MEDIUM;
   }

   public MigBadge(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.badgeStyle = BadgeStyle.RED;
      this.badgeSize = BadgeSize.MEDIUM;
   }

   private void updateDrawable() {
      BadgeDrawable newDrawable = null;
      // Null or empty text clears the image with setImageDrawable(null) but keeps the existing
      // drawable for later reuse.
      if (!TextUtils.isEmpty(this.badgeText)) {
         if (this.drawable != null) {
            // A reused drawable gets the new text plus the current size and style before it is set
            // again.
            this.drawable.text = this.badgeText;
            this.drawable.invalidateSelf();
            this.drawable.setSize(this.getContext(), this.badgeSize);
            this.drawable.setStyle(this.getContext(), this.badgeStyle);
            this.setImageDrawable(this.drawable);
            return;
         }

         this.drawable = new BadgeDrawable(this.getContext(), this.badgeText, this.badgeSize, this.badgeStyle);
         newDrawable = this.drawable;
      }

      this.setImageDrawable(newDrawable);
   }

   public String getBadgeText() {
      return this.badgeText;
   }

   public void setBadgeCount(int notificationCount) {
      Context context = this.getContext();
      String text;
      // A count of 0 or less gives empty text, 1 to 99 shows the number itself, and anything above
      // 99 (for example 150) uses a formatted string resource with 99 as its argument.
      if (notificationCount <= 0) {
         text = "";
      } else if (notificationCount <= 99) {
         text = String.valueOf(notificationCount);
      } else {
         text = context.getString(2131820643, Integer.valueOf(99));
      }

      // Text that matches the current text skips the refresh. The first call with 0 still
      // refreshes, because badgeText starts as null and "" does not equal null.
      if (!text.equals(this.badgeText)) {
         this.badgeText = text;
         this.updateDrawable();
      }
   }

   public void setBadgeSize(BadgeSize size) {
      this.badgeSize = size;
      this.updateDrawable();
   }

   public void setBadgeStyle(BadgeStyle style) {
      this.badgeStyle = style;
      this.updateDrawable();
   }
}
