// Stand-in for the data-store library's async task: started once, it gives the future of its result.
package unnamed;

public interface Initializable {
  ListenableFuture initialize() throws Exception;
}
