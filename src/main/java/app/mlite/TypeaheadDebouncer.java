/*
 * Runs the first search request at once and then blocks further immediate runs for delayMs,
 * marking any request in that window as pending.
 */
package app.mlite;

import com.ralteria.mlite.search.widget.TypeaheadSearchStrategy$1;

/**
 * Debounces typeahead search requests before passing them to the listener.
 */
public final class TypeaheadDebouncer implements SearchStrategy {
    public boolean scheduled;
    public boolean pending;
    public final Runnable searchRunnable;
    public final SearchSubmitListener2 listener;
    public final int delayMs;

    public TypeaheadDebouncer(SearchSubmitListener2 listener, int delayMs) {
        this.searchRunnable = new TypeaheadSearchStrategy$1(this);
        this.listener = listener;
        this.delayMs = delayMs;
    }

    @Override
    public final void onSearchRequested() {
        if (!this.scheduled) {
            this.listener.onSearchSubmitted();
            this.pending = false;
            // Set before posting, so a request that arrives during the delay takes the pending
            // branch.
            this.scheduled = true;
            HandlerHolder.handler.postDelayed(this.searchRunnable, (long) this.delayMs);
            return;
        }
        // A request that arrives while a run is scheduled only sets pending; the listener is not
        // called again here.
        this.pending = true;
    }
}
