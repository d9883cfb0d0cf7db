/*
 * Runnable that runs the logger's log rotation and then sets its rotating flag back to false.
 */
package com.facebook.liblite.log.filelogger;

import app.mlite.SimpleFileLogger;

public final class SimpleFileLogger$2 implements Runnable {
   public final SimpleFileLogger logger;

   public SimpleFileLogger$2(SimpleFileLogger logger) {
      this.logger = logger;
   }

   @Override
   public final void run() {
      SimpleFileLogger logger = this.logger;
      logger.rotateLog();
      // Reached only if rotateLog returns without throwing; otherwise the flag stays true.
      logger.rotating.set(false);
   }
}
