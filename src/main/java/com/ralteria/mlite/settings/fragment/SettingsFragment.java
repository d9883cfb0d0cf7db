/*
 * Base screen for several settings pages that share one layout, a title bar and a RecyclerView
 * driven by a SettingsAdapter. onCreateView inflates the layout. onViewCreated finds the
 * controller, title bar and list, then branches on the concrete subclass to wire that page's
 * callbacks, title and rows into the adapter. Some branches build their rows here and fall through
 * to a final notifyChanged on the item list. Others return early and leave binding to the
 * subclass, an observer or a plugin. A subclass matching none of the checks is treated as
 * AboutInfoFragment, both in onViewCreated and in getFragmentName.
 */
package com.ralteria.mlite.settings.fragment;

import app.mlite.AccessibilityCompat;
import app.mlite.StorySettingsScreenHolder;
import app.mlite.StorySettingsFragmentHolder;
import app.mlite.ClickAction;
import app.mlite.TextItem;
import app.mlite.PreferenceItem;
import app.mlite.ScrollListener;
import app.mlite.VscSettingsState;
import app.mlite.AboutInfoItem;
import app.mlite.PeopleSettingsRowInterface;
import app.mlite.AboutInfoProvider;
import app.mlite.LiveDataSource;
import app.mlite.ObserverOwner;
import app.mlite.ConfigStore;
import app.mlite.StoryLoadTask;
import app.mlite.StorySettingsController;
import app.mlite.SettingsRecyclerSetup;
import app.mlite.SettingsListBuilder;
import app.mlite.SettingsAdapter;
import app.mlite.SettingsCallbacks;
import app.mlite.PreferenceChangeCallback;
import app.mlite.PreferenceClickCallback;
import app.mlite.SettingsItemList;
import app.mlite.BackNavigationListener;
import app.mlite.NullCheckUtil;
import app.mlite.TraceSection;
import app.mlite.PeopleSettingsRow;
import app.mlite.FragmentManagerFinder;
import app.mlite.SharedPrefsHolder;
import app.mlite.SettingsNavigator;
import app.mlite.ThemeManager;
import app.mlite.TitleBarScrollListener;
import app.mlite.ThreadSettingsConfigBuilder;
import app.mlite.NavigationIcon;
import app.mlite.ComposerCallbacks;
import app.mlite.CursorCallback;
import app.mlite.StoryHostActivity;
import app.mlite.VscSettingsStore;
import app.mlite.ClearCacheClickListener;
import app.mlite.AboutInfoBuilder;
import app.mlite.PhoneIdInfo;
import app.mlite.PluginInterfaceFactory;
import app.mlite.PhoneIdProviderHolder;
import app.mlite.FragmentController;
import app.mlite.NotificationMuteListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.aboutinfo.view.AboutInfoFragment;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;
import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;
import com.ralteria.mlite.oxygen.view.settings.OxygenSettingsAgent;
import com.ralteria.mlite.oxygen.view.settings.OxygenSettingsFragment;
import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;
import com.ralteria.mlite.policies.view.settings.PoliciesSettingsFragment;
import com.ralteria.mlite.presence.pref.view.VSCSettingsFragment;
import com.ralteria.mlite.settings.titlebar.SettingsTitleBar;
import com.ralteria.mlite.story.archive.StoryArchiveSettingFragment;
import com.ralteria.mlite.story.setting.StorySettingsFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SettingsFragment
  extends MLiteBaseFragment
{
  /**
   * Looked up from the view at the start of onViewCreated, so the People branch can pass it to its
   * plugin.
   */
  public FragmentController fragmentController;
  /**
   * Created anew on each onViewCreated; branches reach its callbacks object to register click and
   * change callbacks and its listBuilder to add rows.
   */
  public SettingsAdapter settingsAdapter;
  /**
   * Assigned in onViewCreated; setupTitleBar and the master switch listeners depend on it being
   * set first.
   */
  public SettingsTitleBar titleBar;
  
  /**
   * Builds a title bar config with the given title, an UP navigation icon and a
   * BackNavigationListener bound to this fragment, then applies it. titleBar must already be
   * assigned, so it only works after onViewCreated has found it.
   */
  private final void setupTitleBar(String paramString)
  {
    SettingsTitleBar localTitleBar = titleBar;
    ThreadSettingsConfigBuilder localBuilder = new ThreadSettingsConfigBuilder(getContext());
    localBuilder.setTitle(paramString);
    NavigationIcon localNavigationIcon = NavigationIcon.UP;
    BackNavigationListener localListener = new BackNavigationListener(this);
    localBuilder.navigationIcon = localNavigationIcon;
    localBuilder.navigationListener = localListener;
    localTitleBar.setTitleBarConfig(localBuilder.build());
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // attachToRoot is false because the fragment framework attaches the returned view to the
    // container itself.
    return paramLayoutInflater.inflate(2131493158, paramViewGroup, false);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    fragmentController = FragmentManagerFinder.findController(paramView);
    View localRootView = paramView;
    int backgroundColor = ThemeManager.get(getContext()).getBackgroundColor();
    AccessibilityCompat.setBackground(localRootView, new ColorDrawable(backgroundColor));
    titleBar = ((SettingsTitleBar)paramView.findViewById(2131296985));
    settingsAdapter = new SettingsAdapter();
    RecyclerView localRecyclerView = (RecyclerView)paramView.findViewById(2131296984);
    SettingsRecyclerSetup.configure(localRecyclerView, settingsAdapter.items, true);
    SettingsTitleBar localTitleBar = titleBar;
    ScrollListener localScrollListener = new TitleBarScrollListener(localTitleBar);
    localRecyclerView.addOnScrollListener(localScrollListener);
    // Calls the listener once with zero offsets, so the title bar reflects the unscrolled list
    // before any real scroll event.
    localScrollListener.onScrolled(localRecyclerView, 0, 0);
    // Story settings builds its controller and hooks its holder and click callback, then returns
    // without setting a title or notifying the item list.
    if ((this instanceof StorySettingsFragment))
    {
      StorySettingsFragment fragment = (StorySettingsFragment)this;
      Context context = fragment.getContext();
      if (context == null) {
        throw null;
      }
      StorySettingsScreenHolder screenHolder = fragment.screenHolder;
      fragment.controller = new StorySettingsController(context, screenHolder);
      StorySettingsFragmentHolder fragmentHolder = fragment.fragmentHolder;
      SettingsCallbacks callbacks = ((SettingsFragment)fragment).settingsAdapter.callbacks;
      callbacks.holder = fragmentHolder;
      callbacks.clickCallback = fragment.clickCallback;
      return;
    }
    // Assigned only by branches that build rows here; those branches reach notifyChanged at the
    // end.
    SettingsItemList items;
    if ((this instanceof StoryArchiveSettingFragment))
    {
      StoryArchiveSettingFragment fragment = (StoryArchiveSettingFragment)this;
      Context context = fragment.getContext();
      if (context != null)
      {
        // The host context must be both a FragmentActivity and a StoryHostActivity. When the
        // context is null, the load is skipped but the title and rows are still built.
        FragmentActivity activity = (FragmentActivity)context;
        CursorCallback cursorCallback = fragment.cursorCallback;
        ComposerCallbacks composerCallbacks = ((StoryHostActivity)activity).getComposerCallbacks();
        (fragment.storyLoadTask = new StoryLoadTask(cursorCallback, composerCallbacks, 3)).load();
      }
      ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131820995));
      PreferenceChangeCallback changeCallback = fragment.changeCallback;
      SettingsAdapter adapter = ((SettingsFragment)fragment).settingsAdapter;
      adapter.callbacks.changeCallback = changeCallback;
      SettingsListBuilder listBuilder = adapter.listBuilder;
      // The toggle is keyed "story_archive_toggle" and starts from the static defaultValue on
      // StoryArchiveSettingFragment.
      listBuilder.addToggle("story_archive_toggle", fragment.getString(2131820996), StoryArchiveSettingFragment.defaultValue);
      String footer = fragment.getString(2131820994);
      listBuilder.addItem(null, new TextItem(null, footer));
      items = ((SettingsFragment)fragment).settingsAdapter.listBuilder.items;
    }
    else if ((this instanceof VSCSettingsFragment))
    {
      VSCSettingsFragment fragment = (VSCSettingsFragment)this;
      ((SettingsFragment)fragment).titleBar.setMasterSwitchListener(fragment.masterSwitchListener);
      PreferenceChangeCallback changeCallback = fragment.changeCallback;
      SettingsCallbacks callbacks = ((SettingsFragment)fragment).settingsAdapter.callbacks;
      callbacks.changeCallback = changeCallback;
      callbacks.clickCallback = fragment.clickCallback;
      ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131820624));
      // When disabled, only the master switch, callbacks and title are set; the list stays unbuilt
      // and notifyChanged is not reached.
      if (!fragment.isEnabled()) {
        return;
      }
      VscSettingsState vscSettingsState = fragment.vscSettingsState;
      ConfigStore configStore = VscSettingsStore.configStore;
      // Missing keys default to true for Messenger and false for Facebook.
      vscSettingsState.showOnMessenger = configStore.getBoolean("vsc_show_active_status_on_messenger", true);
      vscSettingsState.showOnFacebook = configStore.getBoolean("vsc_show_active_status_on_facebook", false);
      vscSettingsState.vscEnabled = VscSettingsStore.isVscEnabled();
      if (fragment.isEnabled()) {
        fragment.statusBinder.bind(((SettingsFragment)fragment).titleBar);
      }
      SettingsListBuilder listBuilder = ((SettingsFragment)fragment).settingsAdapter.listBuilder;
      // Cleared first so the list holds only the rows rowBuilder adds in this pass.
      listBuilder.clear();
      fragment.rowBuilder.addRows(listBuilder);
      items = listBuilder.items;
    }
    else if ((this instanceof PoliciesSettingsFragment))
    {
      PoliciesSettingsFragment fragment = (PoliciesSettingsFragment)this;
      ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131821277));
      PreferenceClickCallback clickCallback = fragment.clickCallback;
      SettingsAdapter adapter = fragment.settingsAdapter;
      adapter.callbacks.clickCallback = clickCallback;
      SettingsListBuilder listBuilder = adapter.listBuilder;
      // The list is rebuilt from empty with four link rows, each keyed by a fixed string.
      listBuilder.clear();
      listBuilder.addLink("terms_of_service", fragment.getString(2131821278));
      listBuilder.addLink("data_policy", fragment.getString(2131821276));
      listBuilder.addLink("cookies_policy", fragment.getString(2131821275));
      listBuilder.addLink("third_party_notices", fragment.getString(2131821279));
      items = listBuilder.items;
    }
    else
    {
      if ((this instanceof PeopleSettingsFragment))
      {
        PeopleSettingsFragment fragment = (PeopleSettingsFragment)this;
        Context context = fragment.getContext();
        if (context == null) {
          throw null;
        }
        PeopleSettingsRowInterface rowInterface = (PeopleSettingsRowInterface)PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_peoplesettings_plugins_interfaces_peoplesettingsrow_PeopleSettingsRowInterfaceSpec",
            "PeopleSettings",
            new Object[] { context, ((SettingsFragment)fragment).fragmentController, fragment.settingsData });
        fragment.row = new PeopleSettingsRow(rowInterface);
        ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131821262));
        PreferenceClickCallback clickCallback = fragment.clickCallback;
        SettingsCallbacks callbacks = ((SettingsFragment)fragment).settingsAdapter.callbacks;
        callbacks.clickCallback = clickCallback;
        callbacks.changeCallback = fragment.changeCallback;
        (fragment.preferences = PreferenceManager.getDefaultSharedPreferences(context))
            .registerOnSharedPreferenceChangeListener(fragment.preferenceListener);
        // Rows are bound only after both callbacks and the preference listener are in place; the
        // branch then returns without notifyChanged.
        PeopleSettingsFragment.bindRows(fragment);
        return;
      }
      if ((this instanceof OxygenSettingsFragment))
      {
        OxygenSettingsFragment fragment = (OxygenSettingsFragment)this;
        Context context = fragment.getContext();
        LiveDataSource source = (fragment.agent = new OxygenSettingsAgent(context)).source;
        ObserverOwner observer = fragment.owner;
        // Observe the agent's data for as long as the fragment's lifecycle is not destroyed
        source.observe(fragment, observer);
        // The agent itself is also added as a lifecycle observer, so it receives the fragment's
        // lifecycle events as well as feeding the observed source.
        fragment.getLifecycle().addObserver(fragment.agent);
        ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131821238));
        PreferenceChangeCallback changeCallback = fragment.changeCallback;
        ((SettingsFragment)fragment).settingsAdapter.callbacks.changeCallback = changeCallback;
        return;
      }
      if ((this instanceof NotificationSettingsFragment))
      {
        NotificationSettingsFragment fragment = (NotificationSettingsFragment)this;
        Context context = fragment.getContext();
        fragment.settingsNavigator = new SettingsNavigator(context);
        Context prefsContext = fragment.getContext();
        SharedPreferences preferences = (fragment.prefsHolder = new SharedPrefsHolder(prefsContext)).preferences;
        // Turn notifications back on once the mute period has passed
        if (!preferences.getBoolean("notifications_on", false)
            && preferences.getLong("notifications_mute_until", 0L) < System.currentTimeMillis()) {
          // apply updates the in-memory preferences at once and writes to disk asynchronously.
          preferences.edit().putBoolean("notifications_on", true)
              .putLong("notifications_mute_until", 0L).apply();
        }
        ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131821219));
        ((SettingsFragment)fragment).titleBar.setMasterSwitchListener(new NotificationMuteListener(fragment));
        PreferenceClickCallback clickCallback = fragment.clickCallback;
        SettingsCallbacks callbacks = ((SettingsFragment)fragment).settingsAdapter.callbacks;
        callbacks.clickCallback = clickCallback;
        callbacks.changeCallback = fragment.changeCallback;
        // Rows are bound after the master switch listener and both callbacks are registered.
        NotificationSettingsFragment.bindRows(fragment);
        return;
      }
      // Every subclass not matched above other than DataAndStorageSettingsFragment reaches this
      // branch and is cast to AboutInfoFragment.
      if (!(this instanceof DataAndStorageSettingsFragment))
      {
        AboutInfoFragment fragment = (AboutInfoFragment)this;
        ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131820596));
        SettingsListBuilder listBuilder = fragment.settingsAdapter.listBuilder;
        AboutInfoProvider provider = fragment.registry.source.provider;
        // The counter is incremented once for the interface call and once more for each enabled
        // implementation below.
        AtomicInteger callCount = PluginInterfaceFactory.callCount;
        callCount.getAndIncrement();
        TraceSection traceSection = provider.traceSection;
        // Each begin call is paired with an end call in a finally block: the interface call ends
        // after all items are built, and each implementation call ends after its own item.
        traceSection.beginInterfaceCall("mlite.aboutinfo.aboutinfoitem.AboutInfoItemInterfaceSpec", "getAboutInfoItem");
        List list;
        try
        {
          // Used as the list's initial capacity and, below, as the target size for padding.
          int itemCount = AboutInfoProvider.getItemCount(provider);
          list = new ArrayList<>(itemCount);
          if (AboutInfoProvider.isFdidInfoEnabled(provider))
          {
            callCount.getAndIncrement();
            traceSection.beginImplementationCall("mlite.aboutinfo.fdidinfo.fdidinfo.FDIDInfoImplementation",
                "mlite.aboutinfo.aboutinfoitem.AboutInfoItemInterfaceSpec",
                "getAboutInfoItem");
            try
            {
              Context context = provider.context;
              AboutInfoBuilder infoBuilder = new AboutInfoBuilder();
              NullCheckUtil.checkNotNull(infoBuilder.title = context.getString(2131820798), "title");
              infoBuilder.setFields.add("title");
              PhoneIdInfo phoneIdInfo = new PhoneIdProviderHolder().getPhoneId();
              String id = context.getString(2131820855);
              String source = context.getString(2131820856);
              // The id and source fall back to resource strings independently: a null phoneIdInfo
              // keeps both fallbacks, and a null field keeps only its own fallback.
              if (phoneIdInfo != null)
              {
                String infoId = phoneIdInfo.phoneId;
                if (infoId != null) {
                  id = infoId;
                }
                String infoSource = phoneIdInfo.origin;
                if (infoSource != null) {
                  source = infoSource;
                }
              }
              // The content string is formatted from a resource with the id and source as its two
              // arguments; both title and content are checked for null and recorded in setFields.
              NullCheckUtil.checkNotNull(infoBuilder.content = context.getString(2131820797, id, source), "content");
              infoBuilder.setFields.add("content");
              list.add(new AboutInfoItem(infoBuilder));
            }
            catch (Exception e)
            {
              throw e;
            }
            finally
            {
              traceSection.endImplementationCall();
            }
          }
          if (AboutInfoProvider.isFdidTimestampEnabled(provider))
          {
            callCount.getAndIncrement();
            traceSection.beginImplementationCall("mlite.aboutinfo.fdidinfo.fdidtimestamp.FDIDTimestampImplementation",
                "mlite.aboutinfo.aboutinfoitem.AboutInfoItemInterfaceSpec",
                "getAboutInfoItem");
            try
            {
              Context context = provider.context;
              AboutInfoBuilder infoBuilder = new AboutInfoBuilder();
              NullCheckUtil.checkNotNull(infoBuilder.title = context.getString(2131820800), "title");
              infoBuilder.setFields.add("title");
              PhoneIdInfo phoneIdInfo = new PhoneIdProviderHolder().getPhoneId();
              String formattedTime = context.getString(2131820859);
              String rawTime = context.getString(2131820860);
              if (phoneIdInfo != null)
              {
                long timestamp = phoneIdInfo.timestamp;
                // A timestamp of 0 is treated as absent and keeps both fallback strings. Otherwise
                // the same millisecond value gives a locale-formatted date-time string and its
                // plain decimal form, used as the two format arguments.
                if (timestamp != 0L)
                {
                  Long boxedTimestamp = timestamp;
                  DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
                  long longValue = boxedTimestamp;
                  formattedTime = dateTimeInstance.format(new Date(longValue));
                  rawTime = boxedTimestamp.toString();
                }
              }
              NullCheckUtil.checkNotNull(infoBuilder.content = context.getString(2131820799, formattedTime, rawTime), "content");
              infoBuilder.setFields.add("content");
              list.add(new AboutInfoItem(infoBuilder));
            }
            catch (Exception e)
            {
              throw e;
            }
            finally
            {
              traceSection.endImplementationCall();
            }
          }
          // Pad the result up to the expected number of items
          while (list.size() < AboutInfoProvider.getItemCount(provider)) {
            list.add(null);
          }
        }
        finally
        {
          traceSection.endInterfaceCall();
        }
        // Each item becomes a keyless PreferenceItem with its title and content as title and
        // summary. This branch returns before the shared notifyChanged call.
        for (AboutInfoItem item : (List<AboutInfoItem>)list)
        {
          String title = item.getTitle();
          String content = item.getContent();
          PreferenceItem preferenceItem = new PreferenceItem(null);
          preferenceItem.title = title;
          preferenceItem.summary = content;
          listBuilder.addItem(null, preferenceItem);
        }
        return;
      }
      DataAndStorageSettingsFragment fragment = (DataAndStorageSettingsFragment)this;
      ((SettingsFragment)fragment).setupTitleBar(fragment.getString(2131821450));
      SettingsListBuilder listBuilder = ((SettingsFragment)fragment).settingsAdapter.listBuilder;
      listBuilder.clear();
      // The row is keyed "key_clear_cache". Its title is fragment.cacheSize formatted as a byte
      // size string, and it gets an action button whose click goes to a ClearCacheClickListener
      // bound to this fragment.
      PreferenceItem clearCacheItem = new PreferenceItem("key_clear_cache");
      clearCacheItem.title = StringFormatUtil.formatByteSize(fragment.cacheSize);
      clearCacheItem.summary = fragment.getString(2131821446);
      String actionLabel = fragment.getString(2131821447);
      ClearCacheClickListener clearCacheListener = new ClearCacheClickListener(fragment);
      clearCacheItem.action = new ClickAction(actionLabel, clearCacheListener);
      listBuilder.addItem(null, clearCacheItem);
      String footer = fragment.getString(2131821448);
      listBuilder.addItem(null, new TextItem(null, footer));
      items = listBuilder.items;
    }
    // Reached only by the story archive, enabled VSC, policies and data and storage branches.
    items.notifyChanged();
  }
  
  /**
   * Tests subclasses in the same order as onViewCreated, so the returned name matches the branch
   * taken there. Any unmatched subclass gets "AboutInfoFragment", like the default branch.
   */
  @Override
  public final String getFragmentName()
  {
    if ((this instanceof StorySettingsFragment)) {
      return "StorySettingsFragment";
    }
    if ((this instanceof StoryArchiveSettingFragment)) {
      return "StoryArchiveSettingFragment";
    }
    if ((this instanceof VSCSettingsFragment)) {
      return "VSCSettingsFragment";
    }
    if ((this instanceof PoliciesSettingsFragment)) {
      return "PoliciesSettingsFragment";
    }
    if ((this instanceof PeopleSettingsFragment)) {
      return "PeopleSettingsFragment";
    }
    if ((this instanceof OxygenSettingsFragment)) {
      return "OxygenSettingsFragment";
    }
    if ((this instanceof NotificationSettingsFragment)) {
      return "NotificationSettingsFragment";
    }
    if ((this instanceof DataAndStorageSettingsFragment)) {
      return "DataAndStorageSettingsFragment";
    }
    return "AboutInfoFragment";
  }
}
