/*
 * Contract for turning a name into a numeric daily heartbeat code.
 */
package app.heartbeat;

public abstract interface HeartBeatInfo
{
  public abstract int getHeartBeatCode(String name);
}
