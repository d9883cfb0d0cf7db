package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the seen heads of one row and the listeners told about its loading.
 */
public final class InboxSeenHeadsSource implements SeenHeadsSource {
    public final List items = new ArrayList();
    public boolean loading;
    public TimedRow errorListener;
    public KeyRow itemListener;

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setErrorListener(TimedRow timedRow) {
        this.errorListener = timedRow;
    }

    @Override
    public void setItemListener(KeyRow keyRow) {
        this.itemListener = keyRow;
    }
}
