/*
 * Opens a URL string. Null or empty input does nothing. A URI that IntentResolver maps to an
 * intent is dispatched directly through the router's launcher. Otherwise a browser link-handler
 * plugin is created and run under tracer scopes. That path decides once per handler state whether
 * the default-browser implementation is active, using a value cached in DefaultBrowserCache. It
 * then builds a VIEW intent and dispatches it through a lazily created IntentDispatcher when
 * in-app handling is forced, or through the normal launcher otherwise.
 */
package app.mlite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class UrlLauncher {
    public static void openUrl(Context context, String str) {
        LinkParams linkParams = new LinkParams();
        // Labels the source as unknown and leaves LinkParams.forceInApp at its default of false.
        linkParams.source = "unknown";
        openUrlInternal(context, str, new UrlOptions(linkParams));
    }

    public static void openUrlInternal(Context context, String str, UrlOptions urlOptions) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return with no effect.
        if (!TextUtils.isEmpty(str)) {
            Uri uri = Uri.parse(str);
            Intent intent = IntentResolver.resolve(context, uri);
            if (intent == null) {
                LinkHandler linkHandler = (LinkHandler) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_browser_plugins_interfaces_linkhandler_LinkHandlerInterfaceSpec", "BrowserLinkHandler", new Object[]{context});
                SourceHolder output = new SourceHolder(linkHandler);
                LinkHandlerState handlerState = output.source.handler;
                AtomicInteger nextId = ExperienceRegistry.nextId;
                nextId.getAndIncrement();
                ExperienceTracer tracer = handlerState.tracer;
                tracer.begin("mlite.browser.linkhandler.LinkHandlerInterfaceSpec", "openUrl");
                try {
                    // The state is null until the first decision; after that it holds one of two
                    // ExperienceRegistry markers and this block is skipped.
                    if (handlerState.state == null) {
                        nextId.getAndIncrement();
                        tracer.beginImplementation("mlite.browser.defaultbrowser.defaultbrowser.DefaultBrowserLinkHandlerImplementation", "mlite.browser.linkhandler.LinkHandlerInterfaceSpec");
                        try {
                            // The default browser kill switch value is evaluated once and then cached.
                            boolean enabled;
                            int version = DefaultBrowserCache.cacheVersion;
                            Boolean cached = DefaultBrowserCache.cachedValue;
                            // Version 1 with a cached value is the fast path; any other version or
                            // a null value refreshes the cache.
                            if (version == 1 && cached != null) {
                                enabled = cached;
                            } else {
                                if (DefaultBrowserCache.cachedValue == null || version != 1) {
                                    nextId.getAndIncrement();
                                    tracer.recordKillSwitch("mlite.browser.defaultbrowser.DefaultBrowserKillSwitch");
                                    try {
                                        // The refresh always stores true with version 1, so later
                                        // calls take the fast path.
                                        DefaultBrowserCache.cachedValue = true;
                                        DefaultBrowserCache.cacheVersion = 1;
                                    } finally {
                                        tracer.abort();
                                    }
                                }
                                enabled = DefaultBrowserCache.cachedValue;
                            }
                            // true selects lock, which lets the default-browser branch below run;
                            // false selects secondaryLock, which skips it.
                            if (enabled) {
                                handlerState.state = ExperienceRegistry.lock;
                            } else {
                                handlerState.state = ExperienceRegistry.secondaryLock;
                            }
                        } catch (Exception e) {
                            // On an exception the state is pinned to secondaryLock before
                            // rethrowing, so later calls on this handler state skip the browser
                            // path instead of retrying.
                            handlerState.state = ExperienceRegistry.secondaryLock;
                            throw e;
                        } finally {
                            tracer.succeed();
                        }
                    }
                    if (handlerState.state != ExperienceRegistry.secondaryLock) {
                        nextId.getAndIncrement();
                        tracer.beginRouted("mlite.browser.defaultbrowser.defaultbrowser.DefaultBrowserLinkHandlerImplementation", "mlite.browser.linkhandler.LinkHandlerInterfaceSpec", "openUrl");
                        try {
                            Context handlerContext = handlerState.context;
                            Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                            viewIntent.setFlags(268435456);
                            String[] schemes = BrowserSchemes.SCHEMES;
                            int length = schemes.length;
                            // BROWSABLE is added once when the URI scheme matches any entry in
                            // BrowserSchemes.SCHEMES, ignoring case. A URI with no scheme matches
                            // none, because equalsIgnoreCase returns false for null.
                            for (int i = 0; i < length; i++) {
                                if (schemes[i].equalsIgnoreCase(uri.getScheme())) {
                                    viewIntent.addCategory("android.intent.category.BROWSABLE");
                                    break;
                                }
                            }
                            try {
                                if (urlOptions.forceInApp) {
                                    ServiceLocator locator = ActivityLauncher2.router;
                                    IntentDispatcher dispatcher;
                                    // The dispatcher and its Notifier are created lazily under the
                                    // locator's monitor, so concurrent callers share one instance;
                                    // the dispatch itself runs outside the lock.
                                    synchronized (locator) {
                                        dispatcher = locator.dispatcher;
                                        if (dispatcher == null) {
                                            if (locator.notifier == null) {
                                                locator.notifier = new Notifier(ServiceLocator.notifierConfig, ServiceLocator.notifierStore, ServiceLocator.notifierClock);
                                            }
                                            dispatcher = new IntentDispatcher(locator.notifier, locator.intentHandlers);
                                            locator.dispatcher = dispatcher;
                                        }
                                    }
                                    dispatcher.dispatch(viewIntent, handlerContext);
                                } else {
                                    ActivityLauncher2.router.getLauncher().dispatch(viewIntent, handlerContext);
                                }
                            } catch (ActivityNotFoundException e) {
                                ToastPresenter.show(2131820795);
                                Logger.error("DefaultBrowserLinkHandlerImplementation", e, "Failed to open a browser");
                            }
                        } catch (Exception e3) {
                            throw e3;
                        } finally {
                            tracer.endNested();
                        }
                    }
                } finally {
                    tracer.end();
                }
            } else {
                // The resolved intent is dispatched with the caller's context, while the browser
                // path uses the handler state's context.
                ActivityLauncher2.router.getLauncher().dispatch(intent, context);
            }
        }
    }
}
