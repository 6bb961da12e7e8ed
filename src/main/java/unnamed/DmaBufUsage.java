/*
 * Value object for three DMA-BUF byte counts, any of which may be null. Equality and hashing go
 * field by field and treat null explicitly; the fields are public and mutable, so changing one
 * after the object is used as a map key changes its hash.
 */
package unnamed;

final class DmaBufUsage {
    public Long dmabufRssBytes;
    public Long dmabufRssHwmBytes;
    public Long dmabufPssBytes;

    @Override
    public final String toString() {
        return "ProcDmaBuf{dmabufRssBytes=" + this.dmabufRssBytes + ", dmabufRssHwmBytes=" + this.dmabufRssHwmBytes + ", dmabufPssBytes=" + this.dmabufPssBytes + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DmaBufUsage) {
            DmaBufUsage other = (DmaBufUsage) o;
            // Compares through the other object's getters, which return the same fields; two nulls
            // count as equal, a null and a value do not.
            if (!(this.dmabufRssBytes == null ? other.getDmabufRssBytes() == null : this.dmabufRssBytes.equals(other.getDmabufRssBytes()))) {
                return false;
            }
            if (!(this.dmabufRssHwmBytes == null ? other.getDmabufRssHwmBytes() == null : this.dmabufRssHwmBytes.equals(other.getDmabufRssHwmBytes()))) {
                return false;
            }
            if (!(this.dmabufPssBytes == null ? other.getDmabufPssBytes() == null : this.dmabufPssBytes.equals(other.getDmabufPssBytes()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0x000F4243 is 1000003; each field is XORed in and the running value multiplied between
        // fields, wrapping on int overflow, with a null field contributing 0. Equal objects have
        // equal fields and so equal hashes.
        int h = 0x000F4243;
        h ^= ((this.dmabufRssBytes == null) ? 0 : this.dmabufRssBytes.hashCode());
        h *= 0x000F4243;
        h ^= ((this.dmabufRssHwmBytes == null) ? 0 : this.dmabufRssHwmBytes.hashCode());
        h *= 0x000F4243;
        h ^= ((this.dmabufPssBytes == null) ? 0 : this.dmabufPssBytes.hashCode());
        return h;
    }

    public final Long getDmabufPssBytes() {
        return this.dmabufPssBytes;
    }

    public final Long getDmabufRssBytes() {
        return this.dmabufRssBytes;
    }

    public final Long getDmabufRssHwmBytes() {
        return this.dmabufRssHwmBytes;
    }

    public DmaBufUsage(Long dmabufRssBytes, Long dmabufRssHwmBytes, Long dmabufPssBytes) {
        // Runs the empty constructor first, then sets the counts in rss, rss high-water, pss
        // order.
        this();
        this.dmabufRssBytes = dmabufRssBytes;
        this.dmabufRssHwmBytes = dmabufRssHwmBytes;
        this.dmabufPssBytes = dmabufPssBytes;
    }

    public DmaBufUsage() {
    }
}
