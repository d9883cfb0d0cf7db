/*
 * Handles a tap on a thread row in the thread list. It may first log an impression click, then
 * routes the click through a plugin session that picks between a group-warning handler and the
 * default thread-click handler. The session caches each handler's enabled decision in its state
 * and implState fields, and the group-warning kill switch value is cached in static fields shared
 * by every click. Each traced step bumps the shared call counter and opens a tracer marker that a
 * finally block closes, so the markers stay nested even when a step throws.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.inboximpressionlogging.logger.InboxImpressionLogClickHelper$1;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadItemClickListener implements MessageClickListener {
   public final ThreadListAgent agent;

   public ThreadItemClickListener(ThreadListAgent agent) {
      this.agent = agent;
   }

   @Override
   public final void onItemClick(View view, Object item) {
      // The clicked item must be a thread row (TimedRow); any other type throws here.
      TimedRow cursor = (TimedRow)item;
      String threadName = cursor.getThreadName();
      ThreadListAgent agent = this.agent;
      // An impression click is logged only for threads present in the list's thread map with a
      // non-negative value; a missing entry or a value of -1 skips logging.
      if (agent.threadList.threads.get(threadName) != null && (Integer)agent.threadList.threads.get(threadName) >= 0) {
         if (agent.threadList.threads.get(threadName) != null) {
            agent.threadList.threads.get(threadName);
         }

         boolean inQueue;
         // A null queue is treated the same as a thread that is not in the queue.
         if (agent.threadList.queue != null && agent.threadList.queue.contains(threadName)) {
            inQueue = true;
         } else {
            inQueue = false;
         }

         cursor.hasCustomization();
         cursor.getMuteExpireMs();
         // The log is handed to the analytics executor with the thread name and the queue flag.
         AnalyticsExecutor.instance.execute(new InboxImpressionLogClickHelper$1(threadName, inQueue));
      }

      Context context = agent.context;
      ThreadClickHandler clickHandler = agent.clickHandler;
      ThreadRouter threadRouter = agent.threadRouter;
      FragmentController fragmentManager = FragmentManagerFinder.find(view);
      // The plugin is built with the click data plus the agent's viewer and thread loader, and the
      // session read below comes from this plugin.
      ThreadClickPlugin plugin = (ThreadClickPlugin)ExperienceRegistry.createPluginForInterface("com_facebook_mlite_threadlist_plugins_interfaces_threadclick_ThreadClickInterfaceSpec",
              "ThreadClick", new Object[]{new ThreadClickData(context, cursor, clickHandler, threadRouter, fragmentManager), agent.viewer, agent.threadLoader});
      ThreadClickSession session = new ThreadClickInterface(plugin).plugin.session;
      AtomicInteger counter = ExperienceRegistry.callCounter;
      counter.getAndIncrement();
      ExperienceTracer tracer = session.tracer;
      tracer.beginSpec("mlite.threadlist.threadclick.ThreadClickInterfaceSpec", "handleClick");
      try {
         // Decide once per session whether the group warning dialog handles the click.
         if (session.state == null) {
            counter.getAndIncrement();
            tracer.beginEnabledCheck("mlite.block.groupwarning.groupwarning.GroupWarningDialogImplementation",
                    "mlite.threadlist.threadclick.ThreadClickInterfaceSpec");
            try {
               boolean enabled;
               int loadState = GroupWarningKillSwitch.loadState;
               // The kill switch is read from shared static fields. loadState 1 with a non-null
               // cached value means the value was already loaded, so the reader is skipped.
               if (loadState == 1 && GroupWarningKillSwitch.cachedValue != null) {
                  enabled = GroupWarningKillSwitch.cachedValue;
               } else {
                  if (GroupWarningKillSwitch.cachedValue == null || loadState != 1) {
                     counter.getAndIncrement();
                     tracer.beginKillSwitch("mlite.block.groupwarning.GroupWarningDialogKillSwitch");
                     try {
                        // On a miss the reader runs and the value is cached with loadState 1, so
                        // later clicks from any session reuse it.
                        GroupWarningKillSwitch.cachedValue = GroupWarningKillSwitchReader.read();
                        GroupWarningKillSwitch.loadState = 1;
                     } catch (Exception e) {
                        throw e;
                     } finally {
                        tracer.endKillSwitch();
                     }
                  }

                  enabled = GroupWarningKillSwitch.cachedValue;
               }

               // The warning handler takes the click only for group chats while the kill switch
               // value is true; a thread that is not a group chat always falls through to the
               // default path.
               if (enabled && session.data.cursor.isGroupChat()) {
                  session.state = ExperienceRegistry.enabledState;
               } else {
                  session.state = ExperienceRegistry.disabledState;
               }
            } catch (Exception e) {
               // A failed check sets state to disabled before rethrowing, so this session does not
               // retry the check and later clicks use the default path.
               session.state = ExperienceRegistry.disabledState;
               throw e;
            } finally {
               tracer.endEnabledCheck();
            }
         }

         Object currentState = session.state;
         Object disabledState = ExperienceRegistry.disabledState;
         if (currentState != disabledState) {
            counter.getAndIncrement();
            tracer.beginImpl("mlite.block.groupwarning.groupwarning.GroupWarningDialogImplementation",
                    "mlite.threadlist.threadclick.ThreadClickInterfaceSpec", "handleClick");
            try {
               // This builder setup matches the default path below field for field, so a thread
               // gets the same parameters whichever handler runs. Changing one copy means changing
               // both.
               ThreadClickData data = session.data;
               FragmentHost viewer = session.viewer;
               SettingsStore loader = session.loader;
               TimedRow clickedCursor = data.cursor;
               ThreadKey threadKey = new ThreadKey(clickedCursor.getThreadName());
               String pictureUrl = clickedCursor.getThreadPictureUrl();
               String key = clickedCursor.getThreadKey();
               boolean carrierMessaging = ThreadCursorHelper.isCarrierMessagingEnabled(clickedCursor);
               ThreadParamsBuilder builder = new ThreadParamsBuilder();
               builder.key = threadKey;
               builder.pictureUrl = pictureUrl;
               builder.threadKey = key;
               builder.preserveAllCaches = false;
               builder.flags = 65538;
               builder.carrierMessaging = carrierMessaging;
               ThreadParams params = builder.build();
               ThreadClickHandlerData handlerData = new ThreadClickHandlerData(data, params);
               Context dataContext = data.context;
               ThreadKey dialogThreadKey = new ThreadKey(clickedCursor.getThreadName());
               FragmentController dataFragmentManager = data.fragmentManager;
               // Rather than going to the router, the thread is opened through ThreadOpenHandler
               // with the session's loader and the fragment manager found from the clicked view.
               new ThreadOpenHandler(dataContext, viewer, dialogThreadKey, handlerData, dataFragmentManager).open(loader);
            } catch (Exception e) {
               throw e;
            } finally {
               tracer.endImpl();
            }
         } else {
            // The default handler's enabled decision is cached separately in implState. A cached
            // gate value is used when present; otherwise the gate loads it with the same counter
            // and tracer.
            if (session.implState == null) {
               counter.getAndIncrement();
               tracer.beginEnabledCheck("mlite.threadlist.core.threadclick.ThreadClickImpl",
                       "mlite.threadlist.threadclick.ThreadClickInterfaceSpec");
               try {
                  Boolean cached = ThreadClickImplGate.cachedEnabled();
                  if (cached != null ? cached.booleanValue() : ThreadClickImplGate.loadEnabled(counter, tracer)) {
                     session.implState = ExperienceRegistry.enabledState;
                  } else {
                     session.implState = disabledState;
                  }
               } catch (Exception e) {
                  // As with the warning check, a failed check sets implState to disabled before
                  // rethrowing.
                  session.implState = disabledState;
                  throw e;
               } finally {
                  tracer.endEnabledCheck();
               }
            }

            // If both handlers are disabled, the click is traced but nothing opens.
            if (session.implState != disabledState) {
               counter.getAndIncrement();
               tracer.beginImpl("mlite.threadlist.core.threadclick.ThreadClickImpl",
                       "mlite.threadlist.threadclick.ThreadClickInterfaceSpec", "handleClick");
               try {
                  ThreadClickData data = session.data;
                  ThreadRouter router = data.router;
                  TimedRow clickedCursor = data.cursor;
                  Logger.logDebugWithArg("ThreadClickImpl", "handleClick, %s", clickedCursor.getThreadName());
                  ThreadKey threadKey = new ThreadKey(clickedCursor.getThreadName());
                  String pictureUrl = clickedCursor.getThreadPictureUrl();
                  String key = clickedCursor.getThreadKey();
                  boolean carrierMessaging = ThreadCursorHelper.isCarrierMessagingEnabled(clickedCursor);
                  ThreadParamsBuilder builder = new ThreadParamsBuilder();
                  builder.key = threadKey;
                  builder.pictureUrl = pictureUrl;
                  builder.threadKey = key;
                  builder.preserveAllCaches = false;
                  builder.flags = 65538;
                  builder.carrierMessaging = carrierMessaging;
                  // The default path hands the parameters straight to the router taken from the
                  // click data.
                  router.route(builder.build());
               } catch (Exception e) {
                  throw e;
               } finally {
                  tracer.endImpl();
               }
            }
         }
      } finally {
         tracer.endSpec();
      }
   }
}
