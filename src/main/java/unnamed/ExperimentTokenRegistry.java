/*
 * Gathers experiment tokens for a log event from two sources: a supplier of ExperimentTokenData
 * sets, and a per-id lookup applied to the event's id list. It merges everything into one
 * ExperimentTokens and appends it to the event, along with the names it came from. When several
 * tokens are found, each array field is concatenated in token order. The shared string id is kept
 * only if every token agrees on it. The registry is also the concrete object handed out by
 * OpenRoamingUtils.getInstance. It exposes concurrent maps that addTokenToMap fills with sets of
 * ExperimentTokenData.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExperimentTokenRegistry extends OpenRoamingUtils {

    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    public static final ConcurrentMap tokenCache = new ConcurrentHashMap();
    public static final ConcurrentMap tokenIndex = new ConcurrentHashMap();
    public static final ConcurrentMap tokenListeners = new ConcurrentHashMap();
    public static final ConcurrentMap tokenFilters = new ConcurrentHashMap();
    /**
     * The injector singleton, referenced here so callers of the registry can reach the default
     * event modifier.
     */
    public static final ConfigModifier defaultTransformer = ExperimentTokenInjector.INSTANCE;

    /**
     * Reads event.j, event.d and event.a, and writes event.h and event.f. Nothing on the event
     * changes when neither source yields a token. Duplicate package names collapse in the HashSet,
     * but duplicate tokens are kept and merged twice.
     */
    public static void addExperimentTokens(ClearcutLogEvent event, Supplier keySupplier, Transformer dynamicTransformer) {
        List<ExperimentTokens> mergedTokens = new ArrayList<>();
        Set<String> extractedPackageNames = new HashSet<>();

        // Collect tokens from the supplier
        if (!event.j.isEmpty()) {
            // The supplier is consulted only when event.j is non-empty. Its result is treated as a
            // set of ExperimentTokenData, and each entry contributes both its token and its
            // configPackageName.
            Set<ExperimentTokenData> experiments = (Set<ExperimentTokenData>) keySupplier.get();
            for (ExperimentTokenData data : experiments) {
                mergedTokens.add(data.experimentToken);
                extractedPackageNames.add(data.configPackageName);
            }
        }

        // Collect tokens looked up by id
        List<String> customExperimentIds = event.d;
        if (customExperimentIds != null) {
            for (String id : customExperimentIds) {
                // A null result means no token for that id and is skipped. A hit records the id
                // itself, not the data's configPackageName, as the name added to event.h.
                ExperimentTokenData data = (ExperimentTokenData) dynamicTransformer.apply(id);
                if (data != null) {
                    mergedTokens.add(data.experimentToken);
                    extractedPackageNames.add(id);
                }
            }
        }

        // If tokens were found, proceed with merging them
        if (!mergedTokens.isEmpty()) {
            ExperimentTokens mergedExperimentTokens;
            // A single token is reused as-is. Only two or more tokens build a new merged object.
            if (mergedTokens.size() == 1) {
                mergedExperimentTokens = (ExperimentTokens) mergedTokens.get(0);
            } else {
                String defaultExperimentId;

                // Determine the default experiment ID
                boolean sameId = !mergedTokens.isEmpty();
                if (sameId) {
                    String firstId = ((ExperimentTokens) mergedTokens.get(0)).f;
                    for (ExperimentTokens token : mergedTokens) {
                        if (!CompatUtils.areEqual(firstId, token.f)) {
                            sameId = false;
                            break;
                        }
                    }
                }
                defaultExperimentId = sameId ? (!mergedTokens.isEmpty() ? ((ExperimentTokens) mergedTokens.get(0)).f : "") : "";

                // Merging arrays
                byte[][] mergedB = ExperimentTokens.a(mergedTokens, ExperimentTokens.b);
                byte[][] mergedC = ExperimentTokens.a(mergedTokens, ExperimentTokens.c);
                byte[][] mergedD = ExperimentTokens.a(mergedTokens, ExperimentTokens.d);
                byte[][] mergedE = ExperimentTokens.a(mergedTokens, ExperimentTokens.e);

                // Merging counts
                int mergedCount = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        int[] intValues = byteArrayWrapper.l;
                        mergedCount += (intValues != null) ? intValues.length : 0;
                    }
                }
                int[] mergedIntValues = new int[mergedCount];
                int index = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        int[] intValues = byteArrayWrapper.l;
                        if (intValues != null) {
                            int length = intValues.length;
                            int i = 0;
                            while (i < length) {
                                mergedIntValues[index] = intValues[i];
                                i++;
                                index++;
                            }
                        }
                    }
                }

                // Merging Another Array of Byte Arrays
                int totalByteCount = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null && (byteArrayWrapper.g != null)) totalByteCount++;
                    if (byteArrayWrapper != null) {
                        byte[][] byteArrays = byteArrayWrapper.m;
                        totalByteCount += (byteArrays != null) ? byteArrays.length : 0;
                    }
                }
                byte[][] mergedByteArrayWrappers = new byte[totalByteCount][];
                int counter = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null && byteArrayWrapper.g != null) {
                        mergedByteArrayWrappers[counter++] = byteArrayWrapper.g;
                    }
                    if (byteArrayWrapper != null) {
                        byte[][] byteArrays = byteArrayWrapper.m;
                        if (byteArrays != null) {
                            for (byte[] byteArray : byteArrays) {
                                mergedByteArrayWrappers[counter++] = byteArray;
                            }
                        }
                    }
                }

                // Merging Another Array of Integers
                int anotherIntCount = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        int[] anotherIntArray = byteArrayWrapper.n;
                        anotherIntCount += (anotherIntArray != null) ? anotherIntArray.length : 0;
                    }
                }
                int[] mergedAnotherIntArray = new int[anotherIntCount];
                int anotherIntIndex = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        int[] anotherIntArray = byteArrayWrapper.n;
                        if (anotherIntArray != null) {
                            int length = anotherIntArray.length;
                            int i = 0;
                            while (i < length) {
                                mergedAnotherIntArray[anotherIntIndex] = anotherIntArray[i];
                                i++;
                                anotherIntIndex++;
                            }
                        }
                    }
                }

                // Merging Another Array of Byte Arrays (Second Set)
                int totalExtraByteCount = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        byte[][] extraByteArrays = byteArrayWrapper.o;
                        totalExtraByteCount += (extraByteArrays != null) ? extraByteArrays.length : 0;
                    }
                }
                byte[][] extraByteArrays = new byte[totalExtraByteCount][];
                int extraCounter = 0;
                for (ExperimentTokens byteArrayWrapper : mergedTokens) {
                    if (byteArrayWrapper != null) {
                        byte[][] extraByteArraysToMerge = byteArrayWrapper.o;
                        if (extraByteArraysToMerge != null) {
                            for (byte[] byteArray : extraByteArraysToMerge) {
                                extraByteArrays[extraCounter++] = byteArray;
                            }
                        }
                    }
                }

                // The second argument is passed as null here, because each source g has already
                // been moved into the combined array.
                mergedExperimentTokens = new ExperimentTokens(
                        defaultExperimentId, null, mergedB, mergedC, mergedD, mergedE,
                        mergedIntValues, mergedByteArrayWrappers, mergedAnotherIntArray, extraByteArrays
                );
            }

            // Error handling if the event is deidentified
            if (event.a.d()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }

            // Add package names to the event
            if (event.h == null) {
                event.h = new HashSet<>();
            }
            // Names are added before the merged token, so event.h is already updated if a later
            // step throws.
            event.h.addAll(extractedPackageNames);

            // Add merged experiment tokens if they exist
            if (event.a.d()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // event.f is also created lazily. Each call appends one merged entry, so the two
            // injector passes can leave two entries.
            if (mergedExperimentTokens != null) {
                if (event.f == null) {
                    event.f = new ArrayList<>();
                }
                event.f.add(mergedExperimentTokens);
            }
        }
    }

    /**
     * Records tokenData under key token as a set. The first value for a key is a new set built
     * from tokenData. If a set already exists, it is replaced by a newly built set holding the old
     * members plus tokenData, so stored sets are never modified in place.
     */
    public final void addTokenToMap(ExperimentTokenData tokenData, Object token, ConcurrentMap map) {
        Set newSet = ImmutableSet.of(tokenData);
        Set existingSet = (Set) map.putIfAbsent(token, newSet);
        if (existingSet != null) {
            ImmutableSet.Builder builder = new ImmutableSet.Builder();
            builder.addAll(existingSet);
            builder.add(tokenData);
            map.put(token, builder.build());
        }
    }
}
