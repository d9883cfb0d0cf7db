/*
 * Chooses the document-open intent action on SDK 19 and newer and falls back to GET_CONTENT on
 * older devices.
 */
package app.mlite;

import android.os.Build;

public abstract class IntentActions {
   public static final String OPEN_DOCUMENT_OR_GET_CONTENT = Build.VERSION.SDK_INT >= 19 ? "android.intent.action.OPEN_DOCUMENT" : "android.intent.action.GET_CONTENT";
}
