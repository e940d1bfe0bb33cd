// Stands in for the Play-services client telemetry logger.
package j1;

public interface q_2 {
    A1.i_2 j(com.google.android.gms.common.internal.h_2 data);
}
