/*
 * Memoizes Class lookups in a two-level map keyed first by ClassLoader and then by class name, so
 * repeated lookups skip Class.forName.
 */
package unnamed;

/** Caches classes loaded from a {@link ClassLoader}. */
public class ClassCache {
    public static final int SLOT = 0;
    private static final SimpleArrayMap CACHE = new SimpleArrayMap();

    public static Class loadClass(ClassLoader cl, String className) throws ClassNotFoundException {
        SimpleArrayMap clCache = (SimpleArrayMap) CACHE.get(cl);
        if (clCache == null) {
            clCache = new SimpleArrayMap();
            CACHE.put(cl, clCache);
        }

        Class theClass = (Class) clCache.get(className);
        if (theClass == null) {
            // Passing false loads without running static initializers; a missing class throws
            // before anything is cached.
            theClass = Class.forName(className, false, cl);
            clCache.put(className, theClass);
        }

        return theClass;
    }

    public Fragment findFragment(String tag) {
        throw null;
    }
}
