// Stand-in for the AndroidX fragment factory: builds a fragment from its class name.
package unnamed;

public class FragmentFactory {
  public Fragment instantiate(String className) {
    try {
      return (Fragment) ClassCache.loadClass(FragmentFactory.class.getClassLoader(), className)
          .getConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalStateException("Unable to instantiate fragment " + className, e);
    }
  }
}
