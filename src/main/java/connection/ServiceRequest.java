package connection;

/**
 * What a caller asks ServiceBinder.connect for; it carries nothing.
 */
public class ServiceRequest {
}
