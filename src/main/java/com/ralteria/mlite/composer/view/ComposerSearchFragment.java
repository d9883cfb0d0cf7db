package com.ralteria.mlite.composer.view;

import app.mlite.ComposerRecipientAdapter;
import app.mlite.ComposerSelectionConfig;
import app.mlite.SearchAgent;

import com.ralteria.mlite.search.view.SearchFragment;

/** The search results of the new-message people picker, selecting as the picker does. */
public class ComposerSearchFragment extends SearchFragment {
    public ComposerSelectionConfig selectionConfig = new ComposerSelectionConfig();
    public boolean singleSelectMode;
    public ComposerRecipientAdapter recipientAdapter;
    public SearchAgent searchAgent;
}
