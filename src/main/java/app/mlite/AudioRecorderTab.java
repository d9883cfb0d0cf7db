/*
 * Supplies the voice clip panel shown under the composer. The recorder fragment is created on the
 * first request and the same instance is returned afterwards. Scrolling is checked with the
 * default checker.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.audiorecorder.plugins.core.composerbutton.AudioRecorderFragment;

/** The voice clip panel under the composer; its fragment is made once and reused. */
public final class AudioRecorderTab implements Tab {
    public final ComposerDelegate composerDelegate;
    public AudioRecorderFragment fragment;

    public AudioRecorderTab(ComposerDelegate composerDelegate) {
        this.composerDelegate = composerDelegate;
    }

    @Override
    public Fragment getFragment() {
        // Creating it only once keeps a single fragment per tab, and AudioInterstitialCallback
        // keeps one tab in its holder.
        if (fragment == null) {
            fragment = AudioRecorderFragment.newInstance(composerDelegate);
        }
        return fragment;
    }

    @Override
    public ViewProvider3 createScrollChecker() {
        return new DefaultScrollChecker();
    }

    /**
     * The cached fragment is kept; this tab releases nothing.
     */
    @Override
    public void release() {
    }
}
