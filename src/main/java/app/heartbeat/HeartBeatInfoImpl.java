/*
 * Computes a daily heartbeat code by recording a per-name timestamp and a global one under the key
 * "fire-global", both in one shared HeartBeatStorage. It then combines whether each was the first
 * of its day: 4 for both, 3 for global only, 2 for name only, 1 for neither.
 */
package app.heartbeat;

import G1.A_2;

import G1.f_2;

import K1.a_2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatInfoImpl implements HeartBeatInfo {
  public static final int NO_FLAG = 0;
  private a_2 storage;

  private HeartBeatInfoImpl(Context context, Set<HeartBeatRegistrar> registrars) {
    A_2 lazy = new A_2(() -> HeartBeatStorage.getInstance(context));
    new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);

    storage = lazy;
  }

  public static HeartBeatInfo create(f_2 container) {
    return new HeartBeatInfoImpl(container.a(Context.class), container.b(HeartBeatRegistrar.class));
  }

  @Override
  public int getHeartBeatCode(String name) {
    long now = System.currentTimeMillis();
    // Both recordings use the same now, so they judge the same day. A name equal to "fire-global"
    // shares the global key, so its first call of the day returns 2.
    boolean newDayForName = ((HeartBeatStorage)storage.get()).recordIfNewDay(name, now);
    HeartBeatStorage heartBeatStorage = (HeartBeatStorage)storage.get();
    boolean newDayGlobal;
    synchronized (heartBeatStorage) {
      newDayGlobal = heartBeatStorage.recordIfNewDay("fire-global", now);
    }
    if ((newDayForName) && (newDayGlobal))
      return 4;
    if (newDayGlobal)
      return 3;
    if (newDayForName)
      return 2;
    return 1;
  }
}
