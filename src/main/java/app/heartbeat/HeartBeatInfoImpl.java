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

  private HeartBeatInfoImpl(Context context, Set<HeartBeatRegistrar> set) {
    A_2 lazy = new A_2(() -> HeartBeatStorage.getInstance(context));
    new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);

    storage = lazy;
  }

  /**
   * Reads the Context and the registrar set from the container passed in.
   */
  public static HeartBeatInfo create(f_2 paramComponentContainer) {
    Context localContext = (Context)paramComponentContainer.a(Context.class);
    return new HeartBeatInfoImpl(localContext, paramComponentContainer.b(HeartBeatRegistrar.class));
  }

  @Override
  public int getHeartBeatCode(String GLOBAL_NAME) {
    long l = System.currentTimeMillis();
    boolean bool1 = ((HeartBeatStorage)storage.get()).recordIfNewDay(GLOBAL_NAME, l);
    HeartBeatStorage localHeartBeatStorage = (HeartBeatStorage)storage.get();
    boolean bool2;
    synchronized (localHeartBeatStorage) {
      bool2 = localHeartBeatStorage.recordIfNewDay("fire-global", l);
    }
    if ((bool1) && (bool2))
      return 4;
    if (bool2)
      return 3;
    if (bool1)
      return 2;
    return 1;
  }
}
