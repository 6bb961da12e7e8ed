/*
 * Wraps a string tag, and equality, hash code and text all come from that string. forClass uses
 * the class's simple name, prefixed with "null" only when StringUtil.isEmpty(null) returns false.
 */
package unnamed;

public final class LogTag {
    public LogTag(String str) {
        this.tag = str;
    }

    public static LogTag forClass(Class cls) {
        return !StringUtil.isEmpty(null) ? new LogTag("null".concat(String.valueOf(cls.getSimpleName()))) : new LogTag(cls.getSimpleName());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LogTag) {
            return this.tag.equals(((LogTag) obj).tag);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return this.tag;
    }

    public final String tag;
}
