// Stand-in for Guava's FutureCallback: told the value or the failure of a future.
package unnamed;

public interface CompletionCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable failure);
}
