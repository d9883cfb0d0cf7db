/*
 * Fragment that shows local photos and videos in a three-column picker grid. Its settings travel
 * through the arguments bundle: newInstance writes them, and onCreate reads them back to build the
 * config. onCreate also builds a MediaQuery, a LocalMediaLoader with a batch size, and the
 * MediaPickerComposerState presenter. onCreateView binds the inflated views into the presenter and
 * the selection manager. onViewCreated chooses the edit action, builds the grid adapter and
 * attaches the load listener, then either asks for read permissions or starts the perf marker and
 * the load. onDestroy releases the loader.
 */
package com.ralteria.mlite.mediapicker.view;

import app.mlite.ActionDispatcher;
import app.mlite.AdapterSelectionListener;
import app.mlite.BindingInflater;
import app.mlite.BindingRoot;
import app.mlite.ComposerButtonState;
import app.mlite.ComposerStubInflateListener;
import app.mlite.EditAction;
import app.mlite.EditActionHolder;
import app.mlite.EditButtonClickListener;
import app.mlite.EntryEditAction;
import app.mlite.FragmentCallbacks;
import app.mlite.FragmentController;
import app.mlite.FragmentManagerFinder;
import app.mlite.GalleryPermissionCallback;
import app.mlite.GridSpacingDecoration;
import app.mlite.LayoutManagerUtil;
import app.mlite.LoadBatchConfig;
import app.mlite.LocalMediaLoader;
import app.mlite.MediaPickerComposerState;
import app.mlite.MediaPickerConfig;
import app.mlite.MediaPickerConfigBuilder;
import app.mlite.MediaPickerEditButtonBinding;
import app.mlite.MediaPickerEditRegistry;
import app.mlite.MediaPickerGridBinding;
import app.mlite.MediaPickerLoadListener;
import app.mlite.MediaPickerSelectionManager;
import app.mlite.MediaQuery;
import app.mlite.MediaQueryBuilder;
import app.mlite.PerfMarkerStart;
import app.mlite.PerfMarkers;
import app.mlite.PermissionStubInflateListener;
import app.mlite.PickButtonClickListener;
import app.mlite.PluginInterfaceFactory;
import app.mlite.ScrollJankMonitorAttacher;
import app.mlite.SelectionEditAction;
import app.mlite.StringUtils;
import app.mlite.ViewHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

public class MediaPickerFragment extends MLiteBaseFragment {
    /**
     * Looked up from the view on the first onViewCreated and reused after that.
     */
    public FragmentController fragmentController;
    /**
     * Written to the saved state in onSaveInstanceState.
     */
    public int colorTheme;
    /**
     * Created in onCreate and released in onDestroy; it stays null if onCreate throws before
     * creating it.
     */
    public LocalMediaLoader mediaLoader;
    /**
     * Handed to the presenter in onCreate; while it is null, the selection bindings and the
     * selection refresh are skipped.
     */
    public MediaPickerSelectionManager selectionManager;
    /**
     * Created in onCreate and filled with views in onCreateView, so onCreateView and onViewCreated
     * do nothing if it is null.
     */
    public MediaPickerComposerState presenter;
    public boolean initialized;
    /**
     * Rebuilt from the arguments in onCreate, so it reflects exactly what the bundle holds.
     */
    public MediaPickerConfig config;

    /**
     * Every config field goes into the arguments bundle because onCreate rebuilds the config from these
     * keys. A field added here must also be read back there, under the same key.
     */
    public static MediaPickerFragment newInstance(MediaPickerConfig config) {
        MediaPickerFragment frag = new MediaPickerFragment();
        Bundle args = new Bundle();
        args.putFloat("PARAM_IMAGE_ASPECT_RATIO", config.aspectRatio);
        args.putInt("PARAM_GRID_SPACING_MARGIN", config.gridSpacingMargin);
        args.putInt("PARAM_COLOR_THEME", config.colorTheme);
        args.putInt("PARAM_BACKGROUND_COLOR", config.backgroundColor);
        args.putBoolean("PARAM_INCLUDE_PHOTOS", config.includePhotos);
        args.putBoolean("PARAM_INCLUDE_GIFS", config.includeGifs);
        args.putBoolean("PARAM_INCLUDE_VIDEOS", config.includeVideos);

        args.putInt("PARAM_LOAD_BATCH_COUNT", config.loadBatchCount);
        args.putInt("PARAM_LOAD_MAX_COUNT", config.loadMaxCount);
        args.putInt("PARAM_CLICK_LISTENER_TYPE", config.clickListenerType);
        // Stored as a Parcelable and cast back to ThreadKey when it is read.
        args.putParcelable("PARAM_THREAD_KEY", config.threadKey);
        args.putInt("PARAM_ENTRY_POINT", config.entryPoint);
        args.putString("PARAM_BASE_FRAGMENT_TAG", config.baseFragmentTag);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Binds views into the presenter and selection manager. Both are set up in onCreate, and each block
     * is skipped when its object is null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflates the grid layout; its binding provides every view that is handed to the
        // presenter and the selection manager below.
        MediaPickerGridBinding binding = (MediaPickerGridBinding) BindingInflater.inflate(inflater, 2131493038, container, false);
        MediaPickerComposerState composer = presenter;

        if (composer != null) {
            composer.container = binding.container;
            // The header stub is stored in the presenter and kept in a local, so the listener can
            // be attached before inflation.
            ViewStub headerStub = composer.headerStub = binding.headerStub.viewStub;
            composer.recyclerView = binding.recyclerView;
            composer.loadingView = binding.loadingView;
            composer.emptyView = binding.emptyView;
            composer.actionButton = binding.actionButton;
            // Only entry point 1 inflates the header straight away. The listener has to be set
            // before inflate(), or the ViewStub would not report the inflation.
            if (composer.config.entryPoint == 1) {
                headerStub.setOnInflateListener(new ComposerStubInflateListener(composer));
                composer.headerStub.inflate();
            }
            FrameLayout layout = composer.container;
            int backgroundColor = composer.config.backgroundColor;
            ViewHelper.setBackground(layout, new ColorDrawable(backgroundColor));
            MigConfigurableTextView actionButton = composer.actionButton;
            if (actionButton != null) {
                ((GradientDrawable) actionButton.getBackground()).setColor(composer.accentColor);
            }
            (composer.permissionStub = binding.permissionStub.viewStub).setOnInflateListener(new PermissionStubInflateListener(composer));
        }

        MediaPickerSelectionManager selectionManager = this.selectionManager;
        if (selectionManager != null) {
            (selectionManager.actionButton = binding.actionButton).setOnClickListener(new PickButtonClickListener(selectionManager));
            selectionManager.buttonBar = binding.buttonBar;
            // The edit button exists only when editing is available. Width 0, MATCH_PARENT (-1)
            // and weight 1 make it share the bar's width with the other weighted children.
            if (selectionManager.editActionHolder.isEditAvailable()) {
                MediaPickerEditButtonBinding editBinding = (MediaPickerEditButtonBinding) BindingInflater.inflate(LayoutInflater.from(selectionManager.context), 2131493037, (ViewGroup) ((BindingRoot) binding).root, false);
                LinearLayout buttonBar = selectionManager.buttonBar;
                MigConfigurableTextView editButton = editBinding.textView;
                buttonBar.addView(editButton, new LinearLayout.LayoutParams(0, -1, 1.0F));
                editButton.setOnClickListener(new EditButtonClickListener(selectionManager));
            }
        }

        return ((BindingRoot) binding).root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalMediaLoader imageLoader = mediaLoader;
        if (imageLoader != null) {
            // A null loader means onCreate never created one, so there is nothing to release.
            LocalMediaLoader.release(imageLoader);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fragment only works when created through newInstance, because every setting comes
        // from the arguments.
        if (args == null) {
            throw new IllegalStateException("MediaPickerFragment is missing arguments.");
        }

        // The context is needed below for the ContentResolver that the loader queries.
        if (getContext() == null) {
            throw new IllegalStateException("MediaPickerFragment does not have any context");
        }

        // Reads back the same keys newInstance writes. A missing key gives 0, false or null
        // through the Bundle getters.
        MediaPickerConfigBuilder builder = new MediaPickerConfigBuilder();
        builder.aspectRatio = args.getFloat("PARAM_IMAGE_ASPECT_RATIO");
        builder.gridSpacingMargin = args.getInt("PARAM_GRID_SPACING_MARGIN");
        builder.colorTheme = args.getInt("PARAM_COLOR_THEME");
        builder.backgroundColor = args.getInt("PARAM_BACKGROUND_COLOR");
        builder.includePhotos = args.getBoolean("PARAM_INCLUDE_PHOTOS");
        builder.includeGifs = args.getBoolean("PARAM_INCLUDE_GIFS");
        builder.includeVideos = args.getBoolean("PARAM_INCLUDE_VIDEOS");
        builder.loadBatchCount = args.getInt("PARAM_LOAD_BATCH_COUNT");
        builder.loadMaxCount = args.getInt("PARAM_LOAD_MAX_COUNT");
        builder.clickListenerType = args.getInt("PARAM_CLICK_LISTENER_TYPE");
        builder.threadKey = (ThreadKey) args.getParcelable("PARAM_THREAD_KEY");
        builder.entryPoint = args.getInt("PARAM_ENTRY_POINT");
        builder.baseFragmentTag = args.getString("PARAM_BASE_FRAGMENT_TAG");
        this.config = new MediaPickerConfig(builder);

        ContentResolver resolver = getContext().getContentResolver();
        MediaQueryBuilder queryBuilder = new MediaQueryBuilder();
        MediaPickerConfig config = this.config;
        queryBuilder.includePhotos = config.includePhotos;
        queryBuilder.includeGifs = config.includeGifs;
        queryBuilder.includeVideos = config.includeVideos;
        // maxCount becomes the cap on the load task's merge loop.
        queryBuilder.maxCount = config.loadMaxCount;
        MediaQuery mediaQuery = new MediaQuery(queryBuilder);
        LocalMediaLoader localMediaLoader = new LocalMediaLoader(resolver, mediaQuery);
        this.mediaLoader = localMediaLoader;
        MediaPickerConfig currentConfig = this.config;
        int loadBatchCount = currentConfig.loadBatchCount;
        // The batch size decides how often the load task posts intermediate results.
        localMediaLoader.batchConfig = new LoadBatchConfig(loadBatchCount);
        ActionDispatcher dispatcher = getActionDispatcher();
        // The presenter receives the selection manager as it is at this moment, so a selection
        // manager assigned later does not reach it.
        FragmentCallbacks callbacks = new FragmentCallbacks(this);
        (this.presenter = new MediaPickerComposerState(localMediaLoader, currentConfig, dispatcher, callbacks)).selectionManager = selectionManager;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key name the arguments use for the theme.
        outState.putInt("PARAM_COLOR_THEME", colorTheme);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentController fragmentController = this.fragmentController;
        // The controller is found once; later view creations reuse the stored one.
        if (fragmentController == null) {
            fragmentController = FragmentManagerFinder.find(view);
            this.fragmentController = fragmentController;
        }
        MediaPickerComposerState presenter = this.presenter;
        if (presenter != null) {
            presenter.fragmentController = fragmentController;
            // The edit action is chosen only once per presenter, so a recreated view keeps the
            // action picked the first time.
            if (presenter.editAction == null) {
                MediaPickerConfig pickerConfig = presenter.config;
                int clickListenerType = pickerConfig.clickListenerType;
                int entryPoint = pickerConfig.entryPoint;
                // Entry points 0, 1 and 2 map to sources 2, 3 and 1; anything else maps to 0.
                int source;
                if (entryPoint != 0) {
                    if (entryPoint != 1) {
                        source = 1;
                        if (entryPoint != 2) {
                            source = 0;
                        }
                    } else {
                        source = 3;
                    }
                } else {
                    source = 2;
                }
                MediaPickerSelectionManager manager;
                EditAction editAction;
                // Type 1 with a selection manager uses the selection flow. Type 1 without a
                // manager falls through to the else branch and ends with a null action. Only type
                // 0 gets an EntryEditAction.
                if (clickListenerType == 1 && (manager = presenter.selectionManager) != null) {
                    String baseFragmentTag = pickerConfig.baseFragmentTag;
                    manager.entrySource = source;
                    manager.baseFragmentTag = baseFragmentTag;
                    editAction = new SelectionEditAction(manager);
                } else {
                    ThreadKey threadKey = pickerConfig.threadKey;
                    String baseFragmentTag = pickerConfig.baseFragmentTag;
                    // The edit plugin is created with the fragment controller and the thread key
                    // as its arguments.
                    MediaPickerEditRegistry editInterface = (MediaPickerEditRegistry) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_mediapicker_plugins_interfaces_edit_MediaPickerEditInterfaceSpec",
                            "MediaPickerEdit", new Object[]{fragmentController, threadKey});
                    EditActionHolder holder = new EditActionHolder(editInterface);
                    editAction = clickListenerType != 0 ? null : new EntryEditAction(holder, source, baseFragmentTag);
                }
                presenter.editAction = editAction;
            }
            Context ctx = view.getContext();
            // Three columns; orientation 1 is RecyclerView.VERTICAL.
            LinearLayoutManager layoutManager = new GridLayoutManager(ctx, 3 /* num of columns */);
            layoutManager.setOrientation(1);
            LayoutManagerUtil.resetAndSetLayoutManager(presenter.recyclerView, layoutManager);
            MediaPickerConfig pickerConfig = presenter.config;
            EditAction editAction = presenter.editAction;
            // The adapter is built from the edit action, so the action has to be settled above
            // first.
            ComposerButtonState adapter = new ComposerButtonState(ctx, pickerConfig, editAction);
            presenter.adapter = adapter;
            MediaPickerSelectionManager selectionManager = presenter.selectionManager;
            adapter.selection = selectionManager;
            if (selectionManager != null) {
                // Routes selection changes back to the adapter so the grid can reflect them.
                selectionManager.listener = new AdapterSelectionListener(adapter);
            }
            presenter.recyclerView.setAdapter(adapter);
            RecyclerView recyclerView = presenter.recyclerView;
            int gridSpacingMargin = pickerConfig.gridSpacingMargin;
            recyclerView.addItemDecoration(new GridSpacingDecoration(gridSpacingMargin));
            RecyclerView monitoredView = presenter.recyclerView;
            String entryPointName = presenter.entryPointName;
            // The frame-drop monitor is named "MEDIA PICKER IN " followed by the entry point name.
            ScrollJankMonitorAttacher.attachFrameDropMonitor(ctx, monitoredView,
                    StringUtils.concat("MEDIA PICKER IN ", entryPointName));
            LocalMediaLoader loader = presenter.loader;
            // The listener must be set before load(); the notifications check for it and drop
            // results while it is null.
            loader.listener = new MediaPickerLoadListener(presenter);
            ActionDispatcher dispatcher = presenter.dispatcher;
            // Without read permissions, the loading view is hidden and the edit action's holder is
            // told: source 1 for an entry action, 2 for a selection action. The permission stub is
            // then inflated, permissions are requested, and the method returns before any load.
            if (!dispatcher.hasAllPermissions(MediaPickerComposerState.READ_PERMISSIONS)) {
                presenter.loadingView.setVisibility(View.GONE);
                EditAction currentAction = presenter.editAction;
                if (currentAction != null) {
                    EditActionHolder holder;
                    int source;
                    if (!(currentAction instanceof SelectionEditAction)) {
                        if (currentAction instanceof EntryEditAction) {
                            holder = ((EntryEditAction) currentAction).editActionHolder;
                            source = 1;
                            holder.notifyPermissionMissing(source);
                        }
                    } else {
                        holder = ((SelectionEditAction) currentAction).selectionManager.editActionHolder;
                        source = 2;
                        holder.notifyPermissionMissing(source);
                    }
                }
                // Inflating the stub fires the PermissionStubInflateListener attached in
                // onCreateView.
                presenter.permissionStub.inflate();
                dispatcher.requestPermissions("MediaPickerGallery", MediaPickerComposerState.REQUESTED_PERMISSIONS, new GalleryPermissionCallback(presenter));
                return;
            }
            // If the marker is already running, point 4 is recorded on it before it is started
            // again.
            if (PerfMarkers.logger.isMarkerOn(15269930)) {
                PerfMarkerStart.markerPoint(15269930, (short) 4);
            }
            PerfMarkerStart.markerStart(15269930);
            PerfMarkerStart.markerAnnotate(15269930, "entry_point", entryPointName);
            // Starts loading; the notifications that follow report to the listener set above.
            loader.load();
            // The loading view is shown only for entry point 0, and only while no load has
            // completed for this presenter; FinalResultNotification sets that flag.
            if (!presenter.loadState.tracker.loaded && pickerConfig.entryPoint == 0) {
                presenter.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        MediaPickerSelectionManager selectionManager = this.selectionManager;
        if (selectionManager != null) {
            // Reapplies the selection state using the current number of selected items.
            MediaPickerSelectionManager.updateSelection(selectionManager, selectionManager.selectedItems.size(), true);
        }
    }
}
