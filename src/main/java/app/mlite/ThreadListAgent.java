/*
 * Holds the thread list screen's collaborators and wires its listeners back to itself: the click
 * listener, reload listener and holder each keep a reference to this agent. Static helpers map
 * adapter positions to thread list positions and reload the thread query. They also log
 * impressions behind an experiment flag and report out-of-bounds positions as soft errors.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.lib.RecyclerViewEmptySupport;
import com.ralteria.mlite.threadlist.view.ThreadListRecyclerViewAgent$3;

import java.util.List;

public final class ThreadListAgent {
   public ListAdapterBase rootNode;
   public RecyclerViewEmptySupport recyclerView;
   public ThreadListController threadList;
   public ThreadListViewConfig threadListData;
   public List threads;
   public boolean hasPendingUpdate;
   /**
    * Scratch result reused by every findPosition call instead of allocating one per lookup; it is
    * overwritten on each traversal step.
    */
   public final TraversalResult traversalResult = new TraversalResult();
   public final ThreadListReloadListener refreshListener = new ThreadListReloadListener(this);
   public final MessageClickListener clickListener = new ThreadItemClickListener(this);
   public ThreadListHolder holder = new ThreadListHolder(this);
   public final Runnable updateRunnable = new ThreadListRecyclerViewAgent$3(this);
   public final Context context;
   public final FragmentHost viewer;
   public final SettingsStore threadLoader;
   public final ThreadClickHandler clickHandler;
   public final EventBus eventBus;
   public final ThreadRouter threadRouter;

   public ThreadListAgent(Context context, FragmentHost viewer, SettingsStore threadLoader, ThreadClickHandler clickHandler, EventBus eventBus, ThreadRouter threadRouter) {
      this.context = context;
      this.viewer = viewer;
      this.threadLoader = threadLoader;
      this.clickHandler = clickHandler;
      this.eventBus = eventBus;
      this.threadRouter = threadRouter;
   }

   // Maps a position in the adapter tree to a position inside the thread list, or -1 if it lies elsewhere.
   public static int findPosition(ThreadListAgent agent, ListAdapterBase adapter, int position) {
      // Nested adapters are walked by recursion. traverse fills the shared result with a child
      // index and an offset inside that child, and the offset is read before the recursive call
      // reuses the result. For example, if traverse reports index 1 and offset 2, the lookup
      // continues in children[1] at position 2.
      if (adapter instanceof CombinedAdapter) {
         CombinedAdapter composite = (CombinedAdapter)adapter;
         TraversalResult result = agent.traversalResult;
         composite.traverse(result, position);
         int index = result.index;
         return findPosition(agent, composite.children[index], result.offset);
      } else {
         int threadPosition;
         // A leaf adapter counts only if it is the thread list itself; any other leaf yields -1.
         if (adapter != agent.threadList) {
            threadPosition = -1;
         } else {
            threadPosition = position;
         }

         return threadPosition;
      }
   }

   public static void reloadThreads(ThreadListAgent agent) {
      SettingsStore loader = agent.threadLoader;
      // Initialization runs before the current user id is read, and the query is built for that
      // user.
      Initializer.ensureInitialized();
      String userId = CurrentUserSession.getUserId();
      // forceRefresh is set and the list cursor callback is registered before start(), so the
      // results reach the thread list.
      QueryRequest request = loader.createRequest(new ActiveNowQuery(userId)).setLimit(2147483642);
      request.forceRefresh = true;
      CursorCallback callback = agent.threadList.cursorCallback;
      request.callbacks.add(callback);
      request.start();
   }

   public static void logImpression(String threadId, Long timestamp, ImpressionData data) {
      // Impressions are logged only when this experiment flag is on; the call passes false as the
      // value to use when the flag is unset.
      if (ExperimentConfig.getInstance().getBoolean(1, (short)-32450, false)) {
         ImpressionLogger.log(threadId, timestamp, ImpressionSource.IMPRESSION_DETECTOR, data);
      }

   }

   public static void reportOutOfBounds(boolean isRevealed, int positionIndex, int itemCount) {
      String details = String.format("isRevealed=[%b], positionIndex=[%d], itemCount=[%d]", isRevealed, positionIndex, itemCount);
      // Nothing is thrown here. The details string records all three values, for example
      // isRevealed=[true], positionIndex=[5], itemCount=[3].
      ErrorReporter.reportSoftError("position index out of bounds", "ThreadListRecyclerViewAgent", details, (Throwable)null, false);
   }
}
