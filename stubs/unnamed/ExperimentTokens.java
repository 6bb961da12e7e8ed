// Stand-in for phenotype's ExperimentTokens: the experiment tokens of one config package, merged into a logged event.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentTokens {
    /** Picks one of the token arrays. */
    public interface Field {
        byte[][] of(ExperimentTokens tokens);
    }

    public static final Field b = tokens -> tokens.h;
    public static final Field c = tokens -> tokens.i;
    public static final Field d = tokens -> tokens.j;
    public static final Field e = tokens -> tokens.k;

    public final String f;
    public final byte[] g;
    public final byte[][] h;
    public final byte[][] i;
    public final byte[][] j;
    public final byte[][] k;
    public final int[] l;
    public final byte[][] m;
    public final int[] n;
    public final byte[][] o;

    public ExperimentTokens(String user, byte[] directToken, byte[][] gaiaTokens, byte[][] pseudonymousTokens,
            byte[][] alwaysTokens, byte[][] otherTokens, int[] weakExperimentIds, byte[][] additionalTokens,
            int[] moreExperimentIds, byte[][] extraTokens) {
        this.f = user;
        this.g = directToken;
        this.h = gaiaTokens;
        this.i = pseudonymousTokens;
        this.j = alwaysTokens;
        this.k = otherTokens;
        this.l = weakExperimentIds;
        this.m = additionalTokens;
        this.n = moreExperimentIds;
        this.o = extraTokens;
    }

    /** The picked arrays of all the token sets, one after another; null sets and arrays add nothing. */
    public static byte[][] a(List tokens, Field field) {
        List<byte[]> merged = new ArrayList<>();
        for (Object each : tokens) {
            byte[][] picked = each == null ? null : field.of((ExperimentTokens) each);
            if (picked != null) {
                for (byte[] token : picked) {
                    merged.add(token);
                }
            }
        }
        return merged.toArray(new byte[0][]);
    }
}
