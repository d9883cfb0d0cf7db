/*
 * Inflates the page layout and sets the media key's picture on its image view, leaving the view
 * empty when there is no key or no usable URI.
 */
package com.ralteria.mlite.story.viewer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

/** A page of the story viewer: the story's picture (or a video's preview frame). */
public final class StoryPageFragment extends MediaFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_page, container, false);
        ImageView imageView = view.findViewById(R.id.story_page_image);
        if (mediaKey != null) {
            // Media type 3 takes the thumbnail URI; any other type takes the media URI.
            Uri uri = mediaKey.getMediaType() == 3 ? mediaKey.getThumbnailUri() : mediaKey.getMediaUri();
            // Both null and Uri.EMPTY are skipped, so the image view keeps no picture.
            if (uri != null && !Uri.EMPTY.equals(uri)) {
                imageView.setImageURI(uri);
            }
        }
        return view;
    }
}
