/*
 * Decides where an incoming view intent should go, launches it, and then finishes. onCreate first
 * checks that the package manager resolves the intent's data and extras to this exact activity
 * class; if not, it clears the extras and finishes. It then parses the data URI by hand, using
 * startsWithChars and extractThreadKey, and forwards recognised thread and pattern links straight
 * to a named activity built by createComponentIntent; any other link falls back to the original
 * intent. That intent goes to an IntentRouter, which picks a target from the URI authority and
 * fills a sampled analytics event. The activity then launches that target, a forced login for
 * another user, or nothing.
 */
package com.ralteria.mlite.intenthandling;

import app.mlite.AccountLauncher;
import app.mlite.ActivityLauncher2;
import app.mlite.AnalyticsEvent2;
import app.mlite.CrudoLoginIntentBuilder;
import app.mlite.ExternalHookWrapper;
import app.mlite.ExternalIntentHook;
import app.mlite.HookContext;
import app.mlite.IntentDataException;
import app.mlite.IntentFormatException;
import app.mlite.IntentResult;
import app.mlite.IntentRouter;
import app.mlite.Logger;
import app.mlite.PackageInfoReader;
import app.mlite.PluginInterfaceFactory;
import app.mlite.ResourcesHolder;
import app.mlite.ServiceLocator;
import app.mlite.SharedLinkIntentBuilder;
import app.mlite.StringUtils;
import app.mlite.ToastHelper;
import app.mlite.TraceSection;
import app.mlite.UserSession;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes an incoming deep link intent to the activity that handles it.
 */
public abstract class IntentHandlerActivityBase extends AppCompatActivity {
  /**
   * @param bundle - Additional bundle (can be null)
   */
  public static Intent createComponentIntent(
      Context context,
      String name,
      String uri,
      Bundle bundle) {
    // Builds an explicit intent by class name within the caller's package. The bundle is copied in
    // first and key_uri is written last, so a key_uri inside the bundle is replaced by uri.
    Intent intent = new Intent().setClassName(context, name);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    return intent.putExtra("key_uri", uri);
  }

  /**
   * Returns true when chars is non-empty and begins with toCompare. For example, chars "user/42"
   * with "user/" matches all five characters and returns true. Chars "use" stops after three
   * matches because i reaches its length, and j=3 is less than 5, so it returns false. An empty
   * toCompare with non-empty chars returns true, and empty chars always return false.
   */
  public static boolean startsWithChars(char [] chars, String toCompare) {
    int i = 0, j = 0;
    int charsLength = chars.length;
    int compareLength = toCompare.length();
    if (charsLength > 0) {
      while (j < compareLength) {
        if (chars[i] != toCompare.charAt(j)) {
          return false;
        }
        i++;
        j++;
        if (i >= charsLength) {
          // reached the end of chars
          break;
        }
      }
    } else {
      return false;
    }
    if (compareLength > j) {
      return false;
    }
    return true;
  }

  /**
   * Stores the thread key under THREAD_KEY_STRING and returns its end index and a template type.
   * The key is the text from index 5 up to the first '/', '?' or the end. For "user/123?x" the
   * scan stops at 8, so the key is "123" and the result is {8, 3}.
   */
  public static int[] extractThreadKey(char [] chars, Bundle output) {
    // Index 5 is just past the five-character user/ prefix that callers have already matched, so
    // chars must hold at least five characters. Plain "user/" yields an empty key and end index 5.
    int i = 5;
    int len = chars.length;
    for (; i < len; i++) {
      char c = chars[i];
      if (c == '/' || c == '?') {
        break;
      }
    }
    if (i == -1) {
      return null;
    }

    output.putString(
        "THREAD_KEY_STRING", new String(chars, 5, i - 5));
    final int templateType = 3;
    // The second element is the fixed template type 3, which callers check against the range 1 to
    // 3.
    return new int[] { i, templateType };
  }

  @Override
  public final Resources getResources() {
    // Every resource lookup through this activity goes to the shared ResourcesHolder instance
    // instead of the activity's own resources.
    return ResourcesHolder.get();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent receivedIntent = getIntent();
    String receiverName = IntentHandlerActivityBase.this.getClass().getName();

    // The check resolves a bare ACTION_VIEW intent with the same data and a copy of the extras. It
    // sees which activity the system picks for this link, without the received intent's other
    // fields.
    Intent referenceIntent = new Intent(Intent.ACTION_VIEW)
        .setData(receivedIntent.getData());

    boolean isIntentExpected = false;
    try {
      if (receivedIntent.getExtras() != null) {
        Bundle bundle = receivedIntent.getExtras();
        referenceIntent.putExtras(new Bundle(bundle));
      }
      // Only activities matched by the default-only flag count. The intent is expected only when
      // the resolved activity's name equals this concrete class, so each subclass is checked
      // against its own name.
      final int MATCH_DEFAULT_ONLY_FLAG = 0x00010000;
      ResolveInfo ri =
        getPackageManager().resolveActivity(referenceIntent,
          MATCH_DEFAULT_ONLY_FLAG);
      isIntentExpected = (ri != null &&
          ri.activityInfo != null &&
          receiverName.equals(ri.activityInfo.name));
      if (!isIntentExpected) {
        Logger.warn(
            "IntentHandlerActivityBase",
            "Unexpected intent received for %s",
            receiverName);
      }
    } catch (RuntimeException e) {
      // A failure during the check leaves isIntentExpected false, so the intent is dropped rather
      // than routed.
      Logger.error(
          "IntentHandlerActivityBase",
          e,
          "Error when trying to decide if incoming intent is expected.");
    }
    if (!isIntentExpected) {
      // The extras are replaced with an empty set before finishing, so the unexpected intent's
      // extras are not kept on it.
      getIntent().replaceExtras(new Intent());
      finish();
      return;
    }

    Intent forward = null;

    String strUri = getIntent().getDataString();
    int idx = strUri.indexOf(":");
    if (idx >= 0) {
      // The data string is split at its first colon. The scheme is the part before it, and the
      // argument is the rest after up to three slashes.
      String scheme = strUri.substring(0, idx);
      int len = strUri.length();
      int slash = 1;
      // skip up to three slashes after the scheme
      while (idx + slash < len && strUri.charAt(idx + slash) == '/' && ++slash <= 3) {
      }
      int argStart = idx + slash;
      if (argStart < len) {
        // Only one trailing slash is dropped, so "user/42/" and "user/42" give the same argument.
        if (strUri.endsWith("/")) {
          len--;
        }
        int newArgLen = len - argStart;
        char [] newArg = new char [newArgLen];
        strUri.getChars(argStart, len, newArg, 0);
        // For the plain lite scheme with a user/ argument, the key is taken as the text before the
        // first slash or question mark after the prefix.
        if ("fb-messenger-lite".equals(scheme) &&
            startsWithChars(newArg, "user/")) {
          Bundle bundle = new Bundle(2);
          int[] details = extractThreadKey(newArg, bundle);
          if (details != null) {
            int endOfThreadKeyIndex = details[0];
            int threadKeyType = details[1];

            if (threadKeyType < 1 || threadKeyType > 3) {
              throw new IllegalStateException(
                  StringUtils.appendInt("Unexpected templateType: ", threadKeyType));
            }
            bundle.putString(
                "THREAD_KEY_STRING", new String(newArg, 5, endOfThreadKeyIndex - 5));

            // checking if we have reached the end of the string
            if (newArgLen <= endOfThreadKeyIndex) {
              // The link is forwarded only when nothing follows the key. "user/42" gives end index
              // 8, which equals its length. "user/42?x=1" has length 12, so forward stays null and
              // later steps may fall back to the original intent.
              forward = createComponentIntent(
                  this,
                  "com.ralteria.mlite.threadview.view.ThreadViewActivity",
                  strUri,
                  bundle);
              if (forward != null) {
                // These extras are set before the merge below, so incoming extras with the same
                // keys overwrite them.
                forward.putExtra("access_scope", "SAME_APP");
                forward.putExtra("access_domains", "[]");
                forward.putExtra("caller_scope", "PUBLIC");
              }
            }
          }
        }

        if (forward == null) {
          // The secure lite scheme is parsed the same way as the plain one and goes to the same
          // thread view activity.
          if ("fb-messenger-lite-secure".equals(scheme)) {
            if (startsWithChars(newArg, "user/")) {
              Bundle bundle = new Bundle(2);
              int[] details = extractThreadKey(newArg, bundle);
              if (details != null) {
                int endOfThreadKeyIndex = details[0];
                int threadKeyType = details[1];

                if (threadKeyType < 1 || threadKeyType > 3) {
                  throw new IllegalStateException(
                      StringUtils.appendInt("Unexpected templateType: ", threadKeyType));
                }

                bundle.putString(
                    "THREAD_KEY_STRING", new String(newArg, 5, endOfThreadKeyIndex - 5));

                // checking if we have reached the end of the string
                if (newArgLen <= endOfThreadKeyIndex) {
                  forward = createComponentIntent(
                      this,
                      "com.ralteria.mlite.threadview.view.ThreadViewActivity",
                      strUri,
                      bundle);
                  if (forward != null) {
                    forward.putExtra("access_scope", "SAME_APP");
                    forward.putExtra("access_domains", "[]");
                    forward.putExtra("caller_scope", "PUBLIC");
                  }
                }
              }
            }
          }
        }

        if (forward == null) {
          switch(scheme) {
            case "dummy":
            {
              // A pattern argument is forwarded when it is exactly "pattern". It is also forwarded
              // when "pattern" is followed by '?' or "/?" and a query made only of known keys. Any
              // other case breaks out of the switch with forward still null.
              if (startsWithChars(newArg, "pattern")) {
                int pattern7Index = 7;
                if (pattern7Index < newArgLen) {
                  // 7th char can be '/' or '?' or any other
                  boolean isUriConformed = true;
                  int newString = 0;
                  if (8 < newArgLen &&
                      newArg[7] == '/' &&
                      newArg[8] == '?') {
                    // The query starts at 9 after "/?" or at 8 after "?". Anything else at index
                    // 7, such as "patternX", is non-conforming.
                    newString = 9;
                  } else if (7 < newArgLen &&
                      newArg[7] == '?') {
                    newString = 8;
                  } else {
                    isUriConformed = false;
                  }

                  // any query that is not made only of the known keys keeps the original intent
                  boolean requestUseLastIntent = !isUriConformed;
                  if (isUriConformed) {
                    String uriString = new String(newArg, newString, newArgLen - newString);

                    int startIndex = 0, endIndex = -1;
                    Bundle queryExtras = null;

                    // Each pass reads one key=value pair separated by '&'. A pair without '=' or a
                    // key outside the four listed makes the original intent be used. For
                    // "a=1&fref=2", key a is unknown, so the link falls back even though fref is
                    // known.
                    while (startIndex < uriString.length()) {
                      endIndex = uriString.indexOf('=', startIndex);
                      if (endIndex < 0) {
                        requestUseLastIntent = true;
                        break;
                      }

                      String key = uriString.substring(startIndex, endIndex);

                      endIndex++;
                      startIndex = uriString.indexOf('&', endIndex);

                      String value;
                      // A found '&' always lies after the '=', so it is never at index 0. When
                      // there is no '&', the rest of the string is the value and the loop ends.
                      if (startIndex > 0) {
                        value = uriString.substring(endIndex, startIndex);
                        startIndex++;
                      } else {
                        value = uriString.substring(endIndex);
                        startIndex = uriString.length();
                      }

                      switch (key) {
                        case "__tn__":
                        case "pn_ref":
                        case "fref":
                        case "_ft_":
                          if (queryExtras == null) {
                            queryExtras = new Bundle(2);
                          }
                          queryExtras.putString(key, value);
                          break;
                        default:
                          requestUseLastIntent = true;
                          break;
                      }
                    }
                  }

                  if (requestUseLastIntent) {
                    // This break leaves the switch on scheme, so no forward intent is built for
                    // this link.
                    break;
                  }
                }
                forward = createComponentIntent(
                    this,
                    "com.facebook.crudolib.urimap.runtime.DummyComponentMapActivity",
                    strUri,
                    null);
                if (forward != null) {
                  forward.putExtra("access_scope", "SAME_APP");
                  forward.putExtra("access_domains", "[]");
                  forward.putExtra("caller_scope", "PUBLIC");
                }
              }
              break;
            }
              default:
                break;
          }
        }
      }
    }
    if (forward == null) {
      // The original intent is used unchanged, including its own component.
      forward = getIntent();
      Logger.debug(
          "IntentHandlerActivityBase",
          "URI '%s' is not handled by DFA yet, fallback to use the original " +
              "incoming intent",
          getIntent().getDataString());
    } else {
      // A forwarded intent takes the original data and all incoming extras, merged on top of the
      // extras set above.
      forward.setData(getIntent().getData());
      if (getIntent().getExtras() != null) {
        forward.putExtras(getIntent().getExtras());
      }
    }
    forward.getComponent().getClassName();

    IntentRouter router =
        new IntentRouter(
            this,
            forward);
    // The secure variant is told apart only by its type.
    boolean isSecure =
        IntentHandlerActivityBase.this instanceof SecureIntentHandlerActivity;
    router.isSecure = isSecure;
    router.userId = UserSession.get().getUserId();

    AnalyticsEvent2 event = router.event;
    IntentResult result;
    try {
      Bundle extrasCopy = null;
      Bundle incomingExtras;
      // Extras are copied only for sampled events, and before routing, so they can be attached to
      // the event if routing throws.
      if (event.isSampled() && (incomingExtras = router.intent.getExtras()) != null) {
        extrasCopy = new Bundle(incomingExtras);
      }
      Intent target = null;
      try {
        Intent incoming = router.intent;
        Logger.debug("IntentHandlerActivity", "Intent: %s", incoming);
        Uri data = incoming.getData();
        if (data == null) {
          throw new IntentDataException("No intent data");
        }
        // A URI without an authority makes getAuthority return null and toLowerCase throw. The
        // RuntimeException handler below turns that into a toast and no target.
        String authority = data.getAuthority().toLowerCase(Locale.US);
        List<String> pathSegments = data.getPathSegments();
        Uri uri = router.uri;
        String vcuid;
        // vcuid is read only when the src query parameter equals mtouch_diode. Otherwise it stays
        // null.
        if (!"mtouch_diode".equals(uri.getQueryParameter("src"))) {
          vcuid = null;
        } else {
          vcuid = uri.getQueryParameter("vcuid");
        }
        if (event.isSampled()) {
          String scheme = incoming.getScheme();
          event.addString("data", uri.toString());
          event.addString("vcuid", vcuid);
          event.addString("scheme", scheme);
          event.addString("authority", authority);
          event.addBoolean("is_secure", router.isSecure);
          event.addString("action", incoming.getAction());
          String autosendMessage = incoming.getStringExtra("AUTOSEND_MESSAGE");
          if (!TextUtils.isEmpty(autosendMessage)) {
            event.addString("AUTOSEND_MESSAGE", autosendMessage);
          }
          String extraUserId = incoming.getStringExtra("USER_ID");
          if (!TextUtils.isEmpty(extraUserId)) {
            event.addString("USER_ID", extraUserId);
          }
          List<String> uriSegments = uri.getPathSegments();
          // A router URI with exactly one path segment records that segment as the thread key.
          if (uriSegments.size() == 1) {
            event.addString("threadkey", uriSegments.get(0));
          }
          // For the two schemes tested here, the event gets has_orca, which is true only if the
          // package lookup succeeds. A lookup that fails because the package service died leaves
          // it false, while any other runtime error is rethrown.
          if ("fb-messenger".equals(scheme) || "fb-messenger-secure".equals(scheme)) {
            PackageInfoReader reader = ServiceLocator.get().packageInfoReader;
            boolean hasOrca = false;
            if ("com.facebook.orca".startsWith("com.facebook.")) {
              // the package must be installed and share this app's uid or signature
              PackageManager packageManager = null;
              ApplicationInfo orcaInfo = null;
              try {
                packageManager = reader.packageManager;
                orcaInfo = packageManager.getApplicationInfo("com.facebook.orca", 0);
              } catch (PackageManager.NameNotFoundException e) {
                // not installed
              } catch (RuntimeException e) {
                if (!(e.getCause() instanceof DeadObjectException)) {
                  throw e;
                }
              }
              if (orcaInfo != null) {
                int ownUid = reader.appInfo.uid;
                int orcaUid = orcaInfo.uid;
                hasOrca = ownUid == orcaUid
                    || packageManager.checkSignatures(ownUid, orcaUid) == PackageManager.SIGNATURE_MATCH;
              }
            } else {
              try {
                hasOrca = reader.packageManager.getApplicationInfo("com.facebook.orca", 0) != null;
              } catch (PackageManager.NameNotFoundException e) {
                // not installed
              } catch (RuntimeException e) {
                if (!(e.getCause() instanceof DeadObjectException)) {
                  throw e;
                }
              }
            }
            event.addBoolean("has_orca", hasOrca);
          }
        }
        // A non-empty vcuid wins. Otherwise the target user comes from
        // IntentRouter.getTargetUserId.
        router.targetUserId = TextUtils.isEmpty(vcuid)
            ? IntentRouter.getTargetUserId(router, IntentResult.USER_ID_PARAM)
            : vcuid;

        boolean isSupportedAuthority = true;
        try {
          // A hook is created for the lower-cased authority before the switch. Its context's
          // tracer records an empty hook section, and the plugin call count is bumped each time.
          ExternalIntentHook hook = (ExternalIntentHook) PluginInterfaceFactory.createPluginForInterface(
              "com_facebook_mlite_intenthandling_plugins_interfaces_external_ExternalIntentHookInterfaceSpec",
              "ExternalIntentRegistry",
              new Object[] {authority});
          HookContext hookContext = new ExternalHookWrapper(hook).hook.context;
          PluginInterfaceFactory.callCount.getAndIncrement();
          TraceSection trace = hookContext.tracer;
          trace.begin("mlite.intenthandling.external.ExternalIntentHookInterfaceSpec", "hook");
          trace.end();
          // user and destination_ads open a one-to-one thread, groupthreadfbid opens a group
          // thread, and threads and any unknown authority open the inbox. share builds a target
          // only when its link query is non-empty. settings opens the account screen directly when
          // the first path segment is account, but always leaves target null, so the activity just
          // finishes.
          switch (authority) {
            case "user":
              target = IntentRouter.buildThreadIntent(router, "ONE_TO_ONE:");
              break;
            case "groupthreadfbid":
              target = IntentRouter.buildThreadIntent(router, "GROUP:");
              break;
            case "threads":
              target = new Intent("com.ralteria.mlite.INBOX");
              break;
            case "share": {
              String link = data.getQueryParameter("link");
              if (!TextUtils.isEmpty(link)) {
                Logger.debug("IntentHandlerActivity", "shared link: %s", link);
                target = SharedLinkIntentBuilder.build(router.context, link, null, null, 0L);
              } else {
                Logger.severe("IntentHandlerActivity", "Unsupported share uri, Uri: %s", data);
              }
              break;
            }
            case "destination_ads":
              target = IntentRouter.buildThreadIntent(router, "ONE_TO_ONE:");
              break;
            case "settings":
              if (pathSegments != null && !pathSegments.isEmpty()
                  && "account".equalsIgnoreCase(pathSegments.get(0))) {
                AccountLauncher.instance.open(router.context);
              }
              break;
            default:
              isSupportedAuthority = false;
              Logger.info("IntentHandlerActivity", "No authority match, opening thread list");
              target = new Intent("com.ralteria.mlite.INBOX");
              break;
          }
        } finally {
          // The flag is added in finally, so it reaches the event even when routing throws. It is
          // false only for the default branch.
          event.addBoolean("is_supported_authority", isSupportedAuthority);
        }
      } catch (IntentDataException | IntentFormatException | RuntimeException e) {
        Uri routerUri = router.uri;
        // When the router URI is Uri.EMPTY, the authority is reported as unknown.
        String message = StringUtils.appendString(
            "Unable to handle intent, authority=",
            Uri.EMPTY.equals(routerUri) ? "unknown" : routerUri.getAuthority());
        boolean isBadParcelable = e instanceof BadParcelableException;
        // Runtime errors other than BadParcelableException log, show a toast and end with no
        // target. The two intent exceptions and BadParcelableException open the bug reporter with
        // a MalformedIntent source instead.
        if (e instanceof RuntimeException && !isBadParcelable) {
          Logger.error("IntentHandlerActivity", e, message);
          ToastHelper.show(2131820791);
          if (event.isSampled()) {
            event.addString("exception", e.toString());
            if (extrasCopy != null) {
              try {
                if (isBadParcelable) {
                  Parcel parcel = Parcel.obtain();
                  byte[] rawExtras;
                  try {
                    extrasCopy.writeToParcel(parcel, 0);
                    int dataSize = parcel.dataSize();
                    // pad to whole ints so the parcel can be read int by int
                    if (dataSize % 4 != 0) {
                      parcel.writeInt(Integer.MAX_VALUE);
                    }
                    int paddedSize = parcel.dataSize();
                    parcel.setDataPosition(0);
                    ByteBuffer buffer = ByteBuffer.allocate(paddedSize);
                    buffer.order(ByteOrder.nativeOrder());
                    for (int i = 0; i < dataSize; i += 4) {
                      buffer.putInt(parcel.readInt());
                    }
                    rawExtras = new byte[dataSize];
                    System.arraycopy(buffer.array(), 0, rawExtras, 0, dataSize);
                  } finally {
                    parcel.recycle();
                  }
                  event.addString(
                      "raw_intent_extras_base64", Base64.encodeToString(rawExtras, Base64.NO_WRAP));
                } else {
                  // Each extra from the snapshot is added to a JSON object. A JSONException or
                  // runtime error while doing so is recorded under intent_extras_error, so
                  // recording cannot abort routing.
                  JSONObject json = new JSONObject();
                  for (String key : extrasCopy.keySet()) {
                    json.put(key, extrasCopy.get(key));
                  }
                  event.addString("intent_extras", json.toString());
                }
              } catch (RuntimeException | JSONException extrasError) {
                event.addString("intent_extras_error", extrasError.getMessage());
              }
            }
          }
          // A null target makes result null below, so the activity finishes without launching
          // anything.
          target = null;
        } else {
          Logger.logException("IntentHandlerActivity", e, message);
          Context context = router.context;
          target = new Intent(context, BugReporterActivity.class)
              .putExtra("com.ralteria.mlite.bugreporter.EXTRA_SOURCE", "MalformedIntent")
              .putExtra("extra_dialog_body", 2131820858);
        }
      }
      router.targetIntent = target;
      if (target == null) {
        result = null;
      } else {
        // The result carries the router's current user, the chosen target and the target user.
        result = new IntentResult(router.userId, target, router.targetUserId);
      }
    } finally {
      // The event is logged in finally, so a sampled event is written even when an exception
      // escapes routing.
      if (event.isSampled()) {
        event.log();
      }
    }

    if (result == null) {
      finish();
      return;
    }

    String requestedUserId = result.requestedUserId;
    if (!TextUtils.isEmpty(requestedUserId) && !requestedUserId.equals(result.currentUserId)) {
      // another SSO user is requested: force a login as that user first
      UserSession.get().pendingIntent = result.intent;
      CrudoLoginIntentBuilder loginBuilder = new CrudoLoginIntentBuilder(this);
      Intent loginIntent = loginBuilder.intent;
      loginIntent.putExtra("IsForceLogin", true);
      loginIntent.putExtra("SpecificSsoUser", requestedUserId);
      ActivityLauncher2.router.getLauncher().launch(loginIntent, loginBuilder.context);
      finish();
      return;
    }
    // Otherwise the target is launched from this activity. Every path through onCreate ends with
    // finish.
    ActivityLauncher2.router.getLauncher().launch(result.intent, this);
    finish();
  }
}
