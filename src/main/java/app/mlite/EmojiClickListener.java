/*
 * Opens the emoji picker fragment for one thread when the view is clicked, after logging the
 * click. It passes the selected emoji when a selection exists and null otherwise, and shows the
 * fragment under the tag "emoji_fragment_tag".
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Launcher for the emoji picker.
 */
public final class EmojiClickListener implements View.OnClickListener {
  public final FragmentHost host;
  public final ThreadKey threadKey;
  public final int threadCustomizationId;
  public final CustomEmojiMessage selection;

  public EmojiClickListener(
      FragmentHost host,
      ThreadKey threadKey,
      int threadCustomizationId,
      CustomEmojiMessage selection) {
    this.host = host;
    this.threadKey = threadKey;
    this.threadCustomizationId = threadCustomizationId;
    this.selection = selection;
  }

  @Override
  public final void onClick(View v) {
    ClickLogger.logClick(v);
    EmojiFragmentLauncher.show(
        host,
        threadKey,
        threadCustomizationId,
        selection != null ? selection.emoji : null,
        true,
        "emoji_fragment_tag");
  }
}
