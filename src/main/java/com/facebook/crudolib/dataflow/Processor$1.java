package com.facebook.crudolib.dataflow;

import app.mlite.DataflowProcessor;
import app.mlite.RowView;

/**
 * Hands one run's rows to the processor's receiver, on the processor's executor.
 */
public final class Processor$1 implements Runnable {
    public final DataflowProcessor processor;
    public final RowView rows;

    public Processor$1(DataflowProcessor processor, RowView rows) {
        this.processor = processor;
        this.rows = rows;
    }

    @Override
    public void run() {
        processor.process(rows);
    }
}
