/*
 * ThreadFactory in which the kind code picks a fixed thread name: 0 to 4 map to five named
 * workers, and any other value maps to widget-refresh. Every thread it creates is a daemon.
 */
package app.widget3;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

   public final int kind;


   public NamedThreadFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread;
      switch(this.kind) {
      case 0:
         thread = new Thread(runnable, "storage-reading");
         break;
      case 1:
         thread = new Thread(runnable, "widget-previews");
         break;
      case 2:
         thread = new Thread(runnable, "minute-tick");
         break;
      case 3:
         thread = new Thread(runnable, "music-art");
         break;
      case 4:
         thread = new Thread(runnable, "volume-watch");
         break;
      default:
         thread = new Thread(runnable, "widget-refresh");
      }

      // Daemon threads do not keep the process's JVM alive on their own, so work still pending on
      // them can be dropped at exit.
      thread.setDaemon(true);
      return thread;
   }
}
