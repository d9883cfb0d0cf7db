/*
 * Screen that takes an incoming share or forward intent and lets the user pick conversations to
 * send it to. onActivityCreate turns the intent's action and type into a ShareSource. For a plain
 * SEND, SEND_MULTIPLE or FORWARD_MEDIA intent it then loads the layout, ShareFragment and the
 * search bar; other actions, or missing data, end the activity at once. addRecipient records each
 * chosen thread in sentToThreads, which ShareFragment's adapter also gets. One sampled analytics
 * event collects the intent details, any failure reason and the final recipient count, and it is
 * written out when the activity stops. Search mode and sent threads are saved in the instance
 * state and restored when the activity is recreated.
 */
package com.ralteria.mlite.share.view;

import app.mlite.ActivityLauncher;
import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsFactory;
import app.mlite.AttachmentTypeChecker;
import app.mlite.BackgroundExecutors;
import app.mlite.ComposerDependency;
import app.mlite.ExperimentConfig;
import app.mlite.FragmentTransactionBuilder;
import app.mlite.ImageShareSource;
import app.mlite.Logger;
import app.mlite.MediaForwardRequest;
import app.mlite.Permission;
import app.mlite.RowExistsCallback;
import app.mlite.SearchAgent;
import app.mlite.ShareSearchAgent;
import app.mlite.SearchBarView;
import app.mlite.SearchFunnelLogger;
import app.mlite.SearchFragmentListener;
import app.mlite.SearchTermListener2;
import app.mlite.ServiceLocator2;
import app.mlite.ShareOptionsBuilder;
import app.mlite.ShareRequestCallback;
import app.mlite.ShareSource;
import app.mlite.TextShareRequest;
import app.mlite.ThreadActionCallbacks;
import app.mlite.ThreadRowSync;
import app.mlite.TypeaheadDebouncer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.splitsync.msys.msysapis.MsysVerifyThreadRowExists$1;

import java.util.ArrayList;

public class ShareActivity extends MLiteBaseActivity {
    /**
     * Built once in the static block: asks for the external storage read permission, with a
     * rationale dialog whose title and message are resources.
     */
    public static final Permission STORAGE_PERMISSION_OPTIONS;
    public View fragmentContainer;
    public boolean isFromExternal;
    public AnalyticsEvent2 logger;
    public View searchContainer;
    public SearchBarView searchView;
    /**
     * Threads already shared to during this screen's life. It is saved and restored across
     * recreation, and its size is the reported recipient count.
     */
    public ArrayList sentToThreads;
    public ComposerDependency shareSession;
    public ShareSource shareSource;
    /**
     * Handed to the search bar in onActivityCreate, and its searchActive flag is saved with the
     * instance state.
     */
    public final SearchAgent searchAgent = new ShareSearchAgent(this);
    public final ThreadActionCallbacks searchListener = new SearchFragmentListener(this);

    static {
        ShareOptionsBuilder shareOptionsBuilder = new ShareOptionsBuilder();
        shareOptionsBuilder.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        shareOptionsBuilder.titleResId = 2131821359;
        shareOptionsBuilder.messageResId = 2131821358;
        shareOptionsBuilder.showRationale = true;
        STORAGE_PERMISSION_OPTIONS = shareOptionsBuilder.build();
    }

    /**
     * Adds the share source's details to the analytics event, then checks whether the thread's row
     * exists. Msys threads are checked on a background executor, and other threads through
     * ThreadRowSync. The thread is added to sentToThreads right away and does not wait for the
     * check's callback.
     */
    public final void addRecipient(ThreadKey threadKey) {
        this.shareSource.addLoggingData(this.logger);
        ServiceLocator2.getInstance();
        RowExistsCallback rowExistsCallback = new RowExistsCallback(this, threadKey);
        if (threadKey.isMsys()) {
            BackgroundExecutors.executor.execute(new MsysVerifyThreadRowExists$1(threadKey, rowExistsCallback));
        } else {
            ThreadRowSync.verifyThreadRowExists(threadKey.getId(), threadKey, rowExistsCallback);
        }
        this.sentToThreads.add(threadKey);
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) fragment;
            searchFragment.searchListener = this.searchListener;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // A back press is logged as a failure only when nothing has been sent yet.
        if (this.logger.isSampled() && this.sentToThreads.isEmpty()) {
            this.logger.addString("failed_reason", "back button");
        }
    }

    @Override
    public final void onActivityStop() {
        // The event is written only when sampled, with the number of threads shared to by the time
        // the activity stops.
        if (this.logger.isSampled()) {
            this.logger.addInt("recipients_count", this.sentToThreads.size());
            this.logger.log();
        }
        this.shareSession.trackingCodes = null;
        if (this.searchAgent.searchActive) {
            SearchFunnelLogger.defaultLogger.endSession();
        }
        super.onActivityStop();
    }

    @Override
    public final void onActivityStart() {
        super.onActivityStart();
        String action = getIntent().getAction();
        boolean z = false;
        // Storage permission is requested only for image shares. For example, a SEND of image/png
        // asks for it, while a SEND of text/plain does not.
        if (AttachmentTypeChecker.isImageType(getIntent().getType())) {
            if ("android.intent.action.SEND".equals(action)) {
                z = true;
            } else if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
                z = true;
            }
        }
        if (z) {
            activityHelper.dispatcher.requestPermissions("ShareActivity", STORAGE_PERMISSION_OPTIONS, new ShareRequestCallback(this));
        }
        SearchAgent searchAgent2 = this.searchAgent;
        // A search session that was running when the activity stopped is restarted, matching
        // endSession in onActivityStop.
        if (searchAgent2.searchActive) {
            SearchFunnelLogger.defaultLogger.startSession(searchAgent2.searchEntryPoint);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up arrow; any other item goes to the
        // default handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The up arrow first pops a fragment, such as search results. Only with nothing left to
        // pop does it leave the screen.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            if (this.logger.isSampled() && this.sentToThreads.isEmpty()) {
                this.logger.addString("failed_reason", "back arrow");
            }
            // Shares started inside the app open the inbox before finishing; shares from other
            // apps simply finish and return to the caller.
            if (!this.isFromExternal) {
                Intent intent = new Intent("com.ralteria.mlite.INBOX");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                ActivityLauncher.launch(intent, this);
            }
            finish();
        }
        return true;
    }

    @Override
    public final void onActivityCreate(Bundle bundle) {
        String str;
        super.onActivityCreate(bundle);
        Bundle extras = getIntent().getExtras();
        this.shareSession = new ComposerDependency(extras, bundle, false);
        // On a fresh start the list is empty. After recreation it is the list stored by
        // onActivitySaveInstanceState.
        this.sentToThreads = bundle == null ? new ArrayList() : bundle.getParcelableArrayList("SENT_TO_THREADS");
        this.logger = AnalyticsFactory.forEvent(AnalyticsEvent.create("share_activity", "mlite_share_activity"));
        Intent intent = getIntent();
        String action = intent.getAction();
        this.isFromExternal = intent.getBooleanExtra("IS_FROM_EXTERNAL", false);
        if (this.logger.isSampled()) {
            this.logger.addBoolean("is_from_internal", this.isFromExternal);
            this.logger.addString("intent_action", action);
        }
        // A media forward whose message id does not start with "mid" is handled like a single SEND
        boolean isSingleShare = "android.intent.action.SEND".equals(action);
        if (!isSingleShare) {
            // For example, SEND_MULTIPLE of image/jpeg with no STREAM list sets str to "no
            // images". The activity then reports it, logs it as failed_reason and finishes without
            // building the UI.
            if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
                Intent intent3 = getIntent();
                String type2 = intent3.getType();
                str = null;
                if (type2 == null) {
                    str = "intent type missing";
                } else {
                    if (this.logger.isSampled()) {
                        this.logger.addString("intent_type", type2);
                    }
                    if (AttachmentTypeChecker.isImageType(type2)) {
                        ArrayList parcelableArrayListExtra = intent3.getParcelableArrayListExtra("android.intent.extra.STREAM");
                        if (parcelableArrayListExtra != null) {
                            this.shareSource = new ImageShareSource(parcelableArrayListExtra);
                        } else {
                            str = "no images";
                        }
                    } else {
                        str = "invalid intent type";
                    }
                }
                if (str != null) {
                    Logger.report("ShareActivity", str);
                    if (this.logger.isSampled()) {
                        this.logger.addString("failed_reason", str);
                    }
                    finish();
                    return;
                }
            } else if ("FORWARD_MEDIA".equals(action)) {
                ServiceLocator2.getInstance();
                String stringExtra3 = intent.getStringExtra("FORWARDED_MSG_ID");
                // A null id, or one starting with "mid", forwards the media by its attachment id.
                // The activity cannot continue without ORIGINAL_ATTACHMENT_ID.
                if (stringExtra3 == null || stringExtra3.startsWith("mid")) {
                    String stringExtra4 = getIntent().getStringExtra("ORIGINAL_ATTACHMENT_ID");
                    if (stringExtra4 != null) {
                        this.shareSource = new MediaForwardRequest(stringExtra4);
                    } else {
                        Logger.report("ShareActivity", "media forward missing extra");
                        if (this.logger.isSampled()) {
                            this.logger.addString("failed_reason", "media forward missing extra");
                        }
                        finish();
                        return;
                    }
                } else {
                    isSingleShare = true;
                }
            } else {
                Logger.reportFormatted("ShareActivity", "Invalid intent action: %s", intent.getAction());
                if (this.logger.isSampled()) {
                    this.logger.addString("failed_reason", "invalid intent action");
                }
                finish();
                return;
            }
        }
        // Reached for SEND and for FORWARD_MEDIA with a non-"mid" message id. Here the MIME type
        // picks text or single-image sharing.
        if (isSingleShare) {
            Intent intent2 = getIntent();
            String type = intent2.getType();
            str = null;
            if (type == null) {
                str = "intent type missing";
            } else {
                if (this.logger.isSampled()) {
                    this.logger.addString("intent_type", type);
                }
                if ("text/plain".equals(type)) {
                    String stringExtra = intent2.getStringExtra("android.intent.extra.TEXT");
                    // Empty text counts as missing, so "" gives "no text".
                    if (stringExtra != null && stringExtra.length() != 0) {
                        String stringExtra2 = intent2.getStringExtra("FORWARDED_MSG_ID");
                        ServiceLocator2.getInstance();
                        if (stringExtra2 != null) {
                            // Only ids starting with "mid" are passed on as the forwarded message
                            // id; any other id becomes null.
                            if (!stringExtra2.startsWith("mid")) {
                                stringExtra2 = null;
                            }
                        }
                        ThreadKey parcelableExtra = intent2.getParcelableExtra("FORWARDED_MSG_THREAD_KEY");
                        // Defaults to -1 when the intent has no forwarded timestamp.
                        long longExtra = intent2.getLongExtra("FORWARDED_MSG_TIMESTAMP_MS", -1L);
                        this.shareSource = new TextShareRequest(stringExtra, stringExtra2, parcelableExtra, longExtra);
                    } else {
                        str = "no text";
                    }
                } else if (AttachmentTypeChecker.isImageType(type)) {
                    Uri uri = (Uri) intent2.getParcelableExtra("android.intent.extra.STREAM");
                    if (uri != null) {
                        this.shareSource = new ImageShareSource(uri);
                    } else {
                        str = "no image";
                    }
                } else {
                    str = "invalid intent type";
                }
            }
            if (str != null) {
                Logger.report("ShareActivity", str);
                if (this.logger.isSampled()) {
                    this.logger.addString("failed_reason", str);
                }
                finish();
                return;
            }
        }
        // The UI is built only once a ShareSource exists, because every failure path above returns
        // first.
        setContentView(2131492905);
        // After recreation the FragmentManager restores ShareFragment itself, so adding it again
        // would give two copies.
        if (bundle == null) {
            ShareFragment shareFragment = new ShareFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(fragmentManager);
            fragmentTransactionBuilder.add(2131296601, shareFragment, null, 1);
            FragmentTransactionBuilder.commit(fragmentTransactionBuilder, false);
        }
        Toolbar toolbar = (Toolbar) findViewById(2131296772);
        toolbar.setTitle(2131821425);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.searchView = (SearchBarView) findViewById(2131296935);
        SearchAgent searchAgent2 = this.searchAgent;
        // The agent needs the fragment manager and the search bar before searches run. The bar
        // sends term changes through SearchTermListener2 and delegates searches to the agent.
        searchAgent2.fragmentManager = getSupportFragmentManager();
        SearchBarView searchBarView = this.searchView;
        searchBarView.setOnSearchTermChangedListener(new SearchTermListener2(searchAgent2));
        searchBarView.setSearchDelegate(searchAgent2);
        searchAgent2.searchBar = searchBarView;
        // Typeahead input is debounced with a delay read from experiment config, 500 if the config
        // has no value.
        this.searchView.setSearchStrategy(new TypeaheadDebouncer(this.searchAgent, ExperimentConfig.getInstance().getInt(710, 500)));
        this.searchContainer = findViewById(2131296904);
        this.fragmentContainer = findViewById(2131296601);
        // Restoring searchActive lets onActivityStart reopen the search funnel session for a
        // search still in progress.
        if (bundle != null) {
            this.searchAgent.searchActive = bundle.getBoolean("com.ralteria.mlite.search.view.SearchFragmentAgent.IsInSearchMode", false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Bundle bundle) {
        super.onActivitySaveInstanceState(bundle);
        // Stores the keys that onActivityCreate and the ComposerDependency read back after
        // recreation.
        bundle.putParcelableArrayList("SENT_TO_THREADS", this.sentToThreads);
        bundle.putString("bundle_key_tracking_codes", this.shareSession.trackingCodes);
        bundle.putBoolean("com.ralteria.mlite.search.view.SearchFragmentAgent.IsInSearchMode", this.searchAgent.searchActive);
    }

    public ShareActivity() {
        super(true);
    }
}
