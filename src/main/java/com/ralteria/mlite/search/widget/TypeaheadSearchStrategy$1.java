package com.ralteria.mlite.search.widget;

import app.mlite.TypeaheadDebouncer;

/**
 * Ends the debounce wait of a typeahead search: a request that came in during the wait is
 * submitted now.
 */
public final class TypeaheadSearchStrategy$1 implements Runnable {
    public final TypeaheadDebouncer debouncer;

    public TypeaheadSearchStrategy$1(TypeaheadDebouncer debouncer) {
        this.debouncer = debouncer;
    }

    @Override
    public void run() {
        debouncer.scheduled = false;
        if (debouncer.pending) {
            debouncer.onSearchRequested();
        }
    }
}
