package app.mlite;

/**
 * Runs once the user went past the audio upload interstitial (or at once when none is shown):
 * shows the audio recorder panel that the holder keeps under the composer.
 */
public final class AudioInterstitialCallback implements Runnable {
    public final ComposerDelegate panelController;
    public final LazyHolder holder;

    public AudioInterstitialCallback(ComposerDelegate panelController, LazyHolder holder) {
        this.panelController = panelController;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.instance == null) {
            holder.instance = new AudioRecorderTab(panelController);
        }
        if (holder.instance instanceof Tab) {
            panelController.showPanel((Tab) holder.instance);
        }
    }
}
