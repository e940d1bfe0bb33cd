/*
 * Names every thread it creates "heartbeat-information-executor"; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory
  implements ThreadFactory
{
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable)
  {
    return new Thread(runnable, "heartbeat-information-executor");
  }

  private HeartBeatThreadFactory() {}
}
