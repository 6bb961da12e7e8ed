// Stand-in for Clearcut's QosTier: when logged events may be uploaded.
package unnamed;

public enum UploadPolicy {
    UNMETERED_OR_DAILY
}
