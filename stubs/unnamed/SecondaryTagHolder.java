// Stand-in for an owner that AndroidX keeps on a view tree under the view's secondary tag; nothing reads a member of it.
package unnamed;

public interface SecondaryTagHolder {}
