// Stands in for the options a Play-services API is used with.
package i1;

public interface d_2 {
}
