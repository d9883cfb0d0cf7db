package app.mlite;

import android.view.View;

/** What a tap on a message's content does. */
public interface MessageActionHandler extends View.OnClickListener {
}
