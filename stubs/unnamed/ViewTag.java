// Stand-in for an owner that AndroidX keeps on a view tree under a fixed tag key; nothing reads a member of it.
package unnamed;

public interface ViewTag {}
