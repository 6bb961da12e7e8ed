// Stand-in for gRPC's shared resource: makes a resource and later shuts it down.
package unnamed;

public interface ResourceFactory {
  Object create();

  void destroy(Object instance);
}
