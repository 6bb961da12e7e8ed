/*
 * Holds a velocity value, 20-slot position and timestamp arrays with an index and a size, and a
 * signed square-root helper.
 */
package unnamed;

public final class VelocityHistory {
    public float velocity;
    public int index;
    public int size;
    public final float[] positions = new float[20];
    public final long[] timestamps = new long[20];

    public VelocityHistory() {
        velocity = 0.0f;
        index = 0;
        size = 0;
    }

    public static float signedSqrt(float x) {
        float abs = Math.abs(x);
        // Computes the square root of twice the magnitude and keeps the sign of x; for example, -8
        // gives sqrt(16) = 4, returned as -4.
        float rt = (float) Math.sqrt(abs + abs);
        return (x < 0.0f) ? -rt : rt;
    }
}
