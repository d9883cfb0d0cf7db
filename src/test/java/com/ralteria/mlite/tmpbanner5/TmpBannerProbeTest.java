package com.ralteria.mlite.tmpbanner5;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;

import android.view.View;
import android.widget.FrameLayout;

import app.mlite.*;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(ProcessPerTest.class)
public class TmpBannerProbeTest {
    @Test
    public void probe() throws Exception {
        ShadowLog.stream = System.out;
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        ThreadViewActivity a = openThread("ONE_TO_ONE:100002", "Alice");
        boolean[] got = new boolean[1];
        FutureResult f = new FutureResult(MsysMailboxes.mailboxRequest);
        f.addCallback(new BannerResultCallback(Initializer.getInstance().registry, z -> { got[0] = true; System.out.println("PROBE result " + z); }));
        MsysMailboxes.mailboxRequest.submit(new BannerQueryTask(new MailboxBannerQuery(MsysMailboxes.mailboxRequest), f, 100002L));
        waitFor(() -> got[0]);
        System.out.println("PROBE got=" + got[0]);
        View screen = a.getWindow().getDecorView();
        FrameLayout box = screen.findViewById(R.id.top_banner_container);
        View root = (View) box.getParent();
        box.addView(new View(box.getContext()));
        try {
            new TopBannerPresenter(root, new SettingsStore(new ComposerCallbacks(a, null, null)), null, new ThreadKey("ONE_TO_ONE:100002"), 100002L).onResult(true);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        waitFor(() -> box.getChildCount() == 0);
        System.out.println("PROBE children=" + box.getChildCount());
    }
}
