// Stand-in for phenotype's context builder used by the Application.
package unnamed;

import android.content.Context;

/** The two application versions name the context and its supplier differently. */
public final class PhenotypeContextBuilder {
    public Context application;
    public Object supplier;
    public Context context;
    public Object callback;

    public final PhenotypeContext build() {
        Context app = application != null ? application : context;
        PhenotypeContext built = new PhenotypeContext(app, supplier != null ? supplier : callback);
        PhenotypeContextHolder.instance.set(built);
        return built;
    }
}
