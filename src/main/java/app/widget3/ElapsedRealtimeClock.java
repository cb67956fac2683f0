/*
 * Kotlin function-reference object for SystemClock.elapsedRealtime, so code that expects a
 * no-argument Function0 can read the boot-relative clock; CLOCK is the shared instance, and invoke
 * boxes the millisecond reading as a Long.
 */
package app.widget3;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

   public static final ElapsedRealtimeClock CLOCK = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);


   public ElapsedRealtimeClock(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return Long.valueOf(SystemClock.elapsedRealtime());
   }
}
