// Stands in for the key of a Play-services API's client.
package i1;

public final class g_2 {
}
