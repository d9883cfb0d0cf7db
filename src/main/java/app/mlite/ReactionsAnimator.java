/*
 * Builds and places the reaction picker panel for one message. The constructor fills the container
 * with reaction buttons and copies the message's thread id, locale, anchor text and timestamp. It
 * starts a query for the current user's reactions with a PanelCallback and styles the container
 * with a rounded background, padding and outline. positionPanel then puts the panel above an
 * anchor rectangle, mirrored for right-to-left locales and lifted by any top notch inset, either
 * directly or through ReactionsAnimationTarget when animation is enabled.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.ralteria.mlite.reactions.view.ReactionsPanelAgent$1;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReactionsAnimator {
    public String currentReaction;
    public final Map buttons;

    public ViewGroup container;
    public ReactionsAnimationTarget animator;
    public String threadId;
    public String locale;
    public String anchorText;
    public long timestamp;
    public ViewProvider anchorProvider;

    public ReactionsAnimator(MessageIdentity params, ViewGroup container, ViewProvider anchorProvider, ComposerCallbacks settingsStore, View.OnClickListener clickListener, List reactionTypes, boolean animationEnabled) {
        this.buttons = ReactionButtonFactory.createReactionButtons(reactionTypes, container, clickListener);
        this.container = container;

        // With animation off, the container's layout animation is cleared and positionPanel sets
        // coordinates directly.
        if (!animationEnabled) {
            container.setLayoutAnimation(null);
            this.animator = null;
        } else {
            this.animator = new ReactionsAnimationTarget(container);
        }

        // Thread id, locale and anchor text must each be non-null; a null throws
        // NullPointerException.
        if (params.threadId == null) {
            throw null;
        }
        this.threadId = params.threadId;
        if (params.locale == null) {
            throw null;
        }
        this.locale = params.locale;
        if (params.anchorText == null) {
            throw null;
        }
        this.anchorText = params.anchorText;
        this.timestamp = params.timestamp;
        this.anchorProvider = anchorProvider;

        CurrentUserSession session = CurrentUserSession.getInstance();
        String userId = session.getUserId();
        // Without a signed-in user id no reaction query is started.
        if (userId != null) {
            Initializer.init();

            ReactionByMessageAndActorQuery reqParams = new ReactionByMessageAndActorQuery(this.threadId, userId);
            AsyncListController builder = settingsStore.createController(reqParams);
            // Limits the query to 15 results with caching; the callback is added before start() so
            // it is registered before the query runs.
            AsyncListController limitedBuilder = builder.limit(15);
            limitedBuilder.cacheResults = true;
            PanelCallback callback = new PanelCallback(this);
            limitedBuilder.callbacks.add(callback);
            limitedBuilder.start();
        }

        Context context = this.container.getContext();
        MigColorScheme scheme = ColorSchemeProvider.getScheme(context);
        int radius = context.getResources().getDimensionPixelSize(2131165287);
        int padding = context.getResources().getDimensionPixelSize(2131165197);
        int padding_small = context.getResources().getDimensionPixelSize(2131165188);

        // The background colour is scheme.A9D() passed through ColorBlender, drawn with the corner
        // radius from resources.
        Drawable rounded = DrawableUtils.createRounded(ColorBlender.blendWithScheme(scheme.A9D(), scheme), radius);
        ViewUtils.setBackground(this.container, rounded);

        // The same padding goes left and right, and padding_small top and bottom.
        this.container.setPadding(padding, padding_small, padding, padding_small);

        ViewOutlineProvider provider = null;
        // Outlines are set only on API 21 and later, except API 23; a zero radius picks the circle
        // provider instead of a rounded one.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT != 23) {
            if (radius == 0) {
                provider = OutlineProviders.circle();
            } else {
                provider = OutlineProviders.rounded(radius);
            }
        }

        View containerView = this.container;
        if (provider != null && Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT != 23) {
            containerView.setOutlineProvider(provider);
        }
    }

    public final void positionPanel(Rect targetRect) {
        int panelWidth = this.container.getWidth();
        // A width of 0 means the panel has no measured size yet, so the same rect is retried from
        // a runnable posted to the container.
        if (panelWidth <= 0) {
            // Measure not ready yet.
            this.container.post(new ReactionsPanelAgent$1(this, targetRect));
        } else {
            // Set the x offset from the screen edge to align the panel with the anchor point
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int paddingId = CurrentUserSession.isRtl(this.locale) ? 2131165204 : 2131165227;
            int padding = this.container.getResources().getDimensionPixelSize(paddingId);

            if (CurrentUserSession.isRtl(this.locale)) {
                // RTL mirrors the offset: screen 1080, panel 600 and padding 24 give x = 456,
                // leaving 24 px on the right.
                padding = screenWidth - panelWidth - padding;
            }

            // Account for any notch on the top of the screen
            int displayCutoutHeight = 0;

            ViewProvider provider = this.anchorProvider;
            boolean hasNotch = false;
            if (provider != null) {
                View view = provider.getView();
                if (view != null) {
                    // Huawei devices report notches through their own API
                    try {
                        Context context = view.getContext();
                        ClassLoader classLoader = context.getClassLoader();
                        // The notch check is looked up by reflection through the view's class
                        // loader; any failure, such as the class being absent, counts as no notch.
                        Class clazz = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        Method method = clazz.getMethod("hasNotchInScreen");
                        Object result = method.invoke(clazz);
                        hasNotch = (Boolean) result;
                    } catch (Throwable t) {
                        hasNotch = false;
                    }

                    // From API 28, any non-empty display cutout bounding rect also counts as a
                    // notch.
                    if (!hasNotch && Build.VERSION.SDK_INT >= 28) {
                        List cutouts = Collections.emptyList();
                        if (Build.VERSION.SDK_INT >= 28) {
                            cutouts = CutoutUtils.getBoundingRects(view);
                        }
                        Iterator it = cutouts.iterator();
                        while (it.hasNext()) {
                            Rect r = (Rect) it.next();
                            if (!r.isEmpty()) {
                                hasNotch = true;
                                break;
                            }
                        }
                    }

                    // getRootWindowInsets needs API 23; with a notch the stable top inset becomes
                    // the extra lift, and null insets leave it 0.
                    if (hasNotch && Build.VERSION.SDK_INT >= 23) {
                        WindowInsets insets = view.getRootWindowInsets();
                        if (insets != null) {
                             displayCutoutHeight = insets.getStableInsetTop();
                        }
                    }
                }
            }

            // Puts the panel's bottom at the anchor top minus the inset: top 800, height 150 and
            // inset 80 give y 570.
            int targetY = targetRect.top - this.container.getHeight() - displayCutoutHeight;
            if (this.animator == null) {
                this.container.setX((float) padding);
                this.container.setY((float) targetY);
            } else {
                // Only a change in y starts an animation; if y already matches, nothing is moved.
                if (targetY != this.container.getY()) {
                    boolean rtl = CurrentUserSession.isRtl(this.locale);
                    // The inset is passed as statusBarHeight, and the anchor rect serves as the
                    // animation's source.
                    this.animator.animateTo(padding, targetY, displayCutoutHeight, targetRect, rtl);
                }
            }
        }
    }
}
