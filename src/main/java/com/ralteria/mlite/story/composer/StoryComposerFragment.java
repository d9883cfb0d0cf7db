package com.ralteria.mlite.story.composer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.mediapicker.external.PhotoCameraRunnable;
import com.ralteria.mlite.mediapicker.external.PhotoPickerGalleryRunnable;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import app.mlite.BackgroundExecutors;
import app.mlite.BundleListener;
import app.mlite.ComposerServices;
import app.mlite.CurrentUserSession;
import app.mlite.FragmentController;
import app.mlite.FragmentHost;
import app.mlite.MainThreadDispatcher;
import app.mlite.MediaProgressListener;
import app.mlite.StoryRepository;

/**
 * The story composer, shown over the inbox from the add-to-story card. Its arguments carry the
 * entry point (PARAM_ENTRY_POINT); the fragment controller that showed it is set by the caller.
 * The user picks a photo from the gallery or takes one with the camera; it is posted as the
 * user's story and the composer closes.
 */
public final class StoryComposerFragment extends MLiteBaseFragment {
    public static final String PARAM_ENTRY_POINT = "PARAM_ENTRY_POINT";

    public FragmentController fragmentController;
    public int entryPoint;
    /** Request code of the gallery or camera that the composer starts. */
    public static final int REQUEST_PICK = 41307;
    /** The gallery and camera buttons' picker; what it loads is posted. */
    public BundleListener picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.entryPoint = args != null ? args.getInt(PARAM_ENTRY_POINT) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.story_composer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        picker = new BundleListener(requireContext(), null,
                getActionDispatcher(),
                new FragmentHost(getParentFragmentManager()), REQUEST_PICK, new MediaProgressListener() {
                    @Override
                    public void onComplete(MediaFileMetadata metadata, boolean isVideo) {
                        post(metadata);
                    }

                    @Override
                    public void onProgress(int progress, boolean isVideo) {
                    }
                });
        view.findViewById(R.id.story_composer_gallery).setOnClickListener(v -> new PhotoPickerGalleryRunnable(picker).run());
        view.findViewById(R.id.story_composer_camera).setOnClickListener(v -> new PhotoCameraRunnable(picker).run());
    }

    /** Posts the picked or captured media as the user's story, then closes the composer. */
    void post(MediaFileMetadata metadata) {
        String userId = CurrentUserSession.getUserId();
        BackgroundExecutors.executor.execute(() -> {
            new StoryRepository(new ComposerServices()).post(userId, metadata);
            MainThreadDispatcher.post(this::close);
        });
    }

    void close() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack("StoryComposerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
