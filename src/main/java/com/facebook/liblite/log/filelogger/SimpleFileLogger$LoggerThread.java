/*
 * Dedicated background thread that drains a bounded queue of pooled log items, appends each one to
 * the log file through SimpleFileLogger.appendToFile, and then hands the emptied item back to a
 * shared pool. The constructor starts the thread itself, so creating the object is enough to begin
 * consuming. run loops forever at a lowered priority and handles one item per processNextMessage
 * call.
 */
package com.facebook.liblite.log.filelogger;

import app.mlite.PooledLogItem;
import app.mlite.SimpleFileLogger;

import android.os.Process;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class SimpleFileLogger$LoggerThread extends Thread {
   /**
    * Holds at most 2048 items, and fairness makes blocked threads get access in FIFO order.
    */
   public final BlockingQueue queue = new ArrayBlockingQueue(2048, true);
   public final SimpleFileLogger logger;

   public static void processNextMessage(SimpleFileLogger$LoggerThread thread) {
      PooledLogItem item;
      while(true) {
         item = null;

         try {
            item = (PooledLogItem)thread.queue.take();
         } catch (InterruptedException e) {
            // Interrupted: keep waiting for an item.
         }

         if (item != null) {
            SimpleFileLogger.appendToFile(thread.logger, item.level, item.tag, item.message);
            synchronized(PooledLogItem.class) {
               ArrayList pool = PooledLogItem.pool;
               // The pool is capped at 100 items; an item arriving when the pool is full is not
               // reset or kept.
               if (pool.size() < 100) {
                  item.level = -1;
                  item.tag = null;
                  item.message = null;
                  pool.add(item);
                  return;
               }

               return;
            }
         }
      }
   }

   public SimpleFileLogger$LoggerThread(SimpleFileLogger logger) {
      super("LoggerThread");
      this.logger = logger;
      this.start();
   }

   @Override
   public final void run() {
      Process.setThreadPriority(10);

      while(true) {
         processNextMessage(this);
      }
   }
}
