/*
 * A tray row from the story_tray_row layout whose visibility is driven by its controller. On
 * attach, once the controller has both a cursor and the ready flag, it reads two boolean columns
 * of the cursor's current row. For one combination of them it queues a mailbox task whose result
 * goes to the story handler on the UI thread.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;

public final class StoryRow extends ContextualBaseHolder{
    public final StoryVisibilityController controller;

    public StoryRow (StoryVisibilityController controller) {
        super(R.layout.story_tray_row);
        this.controller = controller;
    }
    @Override
    public void onViewAttachedToWindow(ListViewHolder listViewHolder) {
        // Nothing is read until both visibility callbacks have delivered: a cursor and the ready
        // flag.
        if (controller.visibilityState.cursor!=null && controller.visibilityState.ready) {
            IntRowReader cursor = controller.visibilityState.cursor;
            cursor.ensureOpen();
            boolean allSeen = cursor.resultSet.getBoolean(cursor.getPosition(), 1);
            if (allSeen) {
                IntRowReader current = controller.visibilityState.cursor;
                current.ensureOpen();
                boolean hasUnseen = current.resultSet.getBoolean(current.getPosition(), 2);
                // Runs the mailbox task only when column 1 is set and column 2 is not.
                if (!hasUnseen) {
                    StoryHandler storyHandler = Initializer.getInstance().storyHandler;
                    MailboxApi mailboxApi = MailboxProvider.get();
                    Mailbox mailbox = ((MailboxApiImpl) mailboxApi).mailbox;
                    // The future is created on the same mailbox that executes the task, and it is
                    // passed into that task.
                    MailboxFutureImpl future = new MailboxFutureImpl(mailbox);
                    mailbox.execute(new MailboxTask(mailboxApi, future));
                    // The callback executor is set before the callback is added, so the story
                    // handler callback runs on the UI thread.
                    future.setCallbackExecutor(UiThreadExecutor.INSTANCE);
                    future.addCallback(new StoryHandlerCallback(storyHandler));
                }
            }
        }
        // The superclass attach step runs in every case, after any task has been queued.
        super.onViewAttachedToWindow(listViewHolder);
    }
}
