/*
 * Formats work specs into a tab-separated text table, looking up each spec's system id, names and
 * tags in the three stores passed in.
 */
package unnamed;

import java.util.List;

public final class DiagnosticsFormatter {
    /**
     * Prefixed logger tag, computed once when the class loads.
     */
    private static final String TAG;
    public static final int DEFAULT_FLAGS = 0;

    static {
        TAG = WorkLogger.tagWithPrefix("DiagnosticsWrkr");
    }

    /**
     * Builds one tab-separated row per spec with the id, description, system id, state, names and
     * tags, and returns the rows together.
     */
    public static final String appendRows(WorkNameStore idGen, WorkTagStore tagsRepo, IdInfoStore runIdRepo, List workSpecs) {
        StringBuilder rows = new StringBuilder();
        for (WorkSpecEntry spec : (List<WorkSpecEntry>) workSpecs) {
            // A spec with no stored id info gets null here, which StringBuilder prints as the text
            // null.
            IdInfo ids = runIdRepo.find(WorkSpecIds.generationalIdOf(spec));
            Integer generation = ids != null ? Integer.valueOf(ids.systemId) : null;

            String strataId = spec.id;
            String strataIdsStr = KotlinSupport.joinToString(idGen.namesFor(strataId), ",", null, null, null, 62);
            String strataTagsStr = KotlinSupport.joinToString(tagsRepo.tagsFor(strataId), ",", null, null, null, 62);

            // Each row starts with a newline and ends with a tab. For example, id a, description
            // d, no id info, state S, names n1 and n2 and no tags give "\na\t d\t null\t S\t
            // n1,n2\t \t".
            rows.append('\n').append(strataId).append("\t ").append(spec.description).append("\t ").append(generation).append("\t ")
                    .append(spec.state.name()).append("\t ").append(strataIdsStr).append("\t ").append(strataTagsStr).append('\t');
        }
        // An empty list yields an empty string.
        return rows.toString();
    }
}
