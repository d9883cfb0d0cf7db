/*
 * Sets up a people picker that lists the reactions on one message. It reads the reaction key,
 * message id and loader id from the fragment arguments. It then attaches a reactions component
 * whose listener points back at this agent. Finally it loads an async list from the fragment's
 * settings store, using a query chosen by the reaction key, and the component's callbacks receive
 * the loaded rows.
 */
package com.ralteria.mlite.reactions.view;

import app.mlite.AccessibilityCompat;
import app.mlite.AsyncListController;
import app.mlite.BaseComponent;
import app.mlite.DaoFactory;
import app.mlite.Initializer;
import app.mlite.PeoplePickerListener;
import app.mlite.ReactionsComponent;
import app.mlite.ReactionsComponentBuilder;
import app.mlite.ReactionsByMessageAndReactionQuery;
import app.mlite.ReactionsByMessageQuery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;
import com.ralteria.mlite.peoplepicker.fragment.agent.AbstractPeoplePickerFragmentAgent;

public final class ReactionsPeoplePickerFragmentAgent extends AbstractPeoplePickerFragmentAgent {
  public int loaderId;
  public String messageId;
  public String reactionKey;

  @Override
  public final void onCreate(PeoplePickerFragment fragment,
      Bundle savedInstanceState) {
    super.onCreate(fragment, savedInstanceState);
    Bundle bundle = arguments;
    // getClass() raises a NullPointerException right away when the fragment has no arguments.
    bundle.getClass();
    Fragment m = fragment;
    View view = m.getView();
    if (view != null) {
      // If the view already exists, its background is replaced with a fully transparent color.
      AccessibilityCompat.setBackground(view, new ColorDrawable(0));
    }
    String reactionKeyBundle = bundle.getString("reaction_key");
    // A missing reaction_key, or a missing message_is entry, ends in throw null, which raises a
    // NullPointerException.
    if (reactionKeyBundle != null) {
      reactionKey = reactionKeyBundle;
      String messageIdBundle = bundle.getString("message_is");
      if (messageIdBundle != null) {
        messageId = messageIdBundle;
        Integer loaderIdBundle = bundle.getInt("loader_id");
        if (loaderIdBundle != null) {
          loaderId = loaderIdBundle;
          ReactionsComponentBuilder builder = new ReactionsComponentBuilder();
          ((BaseComponent) builder).context = fragment.getContext();
          builder.listener = new PeoplePickerListener(this);
          ReactionsComponent component = builder.build();
          fragment.attachComponent(component);
          Initializer.init();
          DaoFactory daoFactory;
          String reactionKeyLocal = reactionKey;
          // The key ALL selects every reaction on the message; any other key narrows the query to
          // that reaction. For example, key ALL with message m1 builds
          // ReactionsByMessageQuery(m1).
          if (reactionKeyLocal.equals("ALL")) {
            String messageIsLocal = messageId;
            daoFactory = new ReactionsByMessageQuery(messageIsLocal);
          } else {
            String messageIsLocal = messageId;
            daoFactory = new ReactionsByMessageAndReactionQuery(messageIsLocal, reactionKeyLocal);
          }
          // The loader id from the arguments identifies this list's loader. Callbacks are attached
          // before load() so the component is registered when results arrive.
          AsyncListController list = fragment.getSettingsStore().createList(daoFactory).withLoaderId(loaderId);
          list.setCallbacks(component.callbacks);
          list.load();
          return;
        }
      } else {
        throw null;
      }
    }
    throw null;
  }
}
