// Stand-in for the data-store library's update function: the new data from the current data.
package unnamed;

public interface UpdateFunction<T> {
  T apply(T current) throws Exception;
}
