package app.mlite;

/** The RTC pieces that a receiver or service works with. */
public final class RtcComponent {
    public final CallModule callModule;

    public RtcComponent(CallModule callModule) {
        this.callModule = callModule;
    }
}
