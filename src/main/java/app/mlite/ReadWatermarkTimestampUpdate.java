package app.mlite;

/**
 * Statement of ThreadParticipantReadWatermarkUpdater; its values are bound through the writer.
 */
public final class ReadWatermarkTimestampUpdate extends Statement {
    public ReadWatermarkTimestampUpdate(BindStatement bindings) {
        super(bindings);
    }
}
