/*
 * Static helpers with no shared state, grouped around a few jobs: running a block on the calling
 * thread until it completes, checking feature flags from the service locator's config, writing
 * stats atoms, opening device-protected preferences, deleting whole removable spans from editable
 * text, and adjusting autofill and window inset settings. Each method stands alone. The one
 * internal link is that both span-deletion methods first call isSelectionRangeOrInvalid, so they
 * act only on a collapsed cursor. The stats loggers convert one-based enum numbers to zero-based
 * values before writing them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.util.StatsEvent;
import android.util.StatsLog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputConnection;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

public final class PrefsHelper {

    public static final Object runBlocking(Function1 block) throws InterruptedException {
        // Clears the thread's interrupt flag before blocking and sets it again afterwards.
        boolean interrupted = Thread.interrupted();
        try {
            // The caller's block is wrapped into the lambda type that runBlocking accepts; the
            // context passed is the empty coroutine context.
            SuspendBlockLambda lambda = new SuspendBlockLambda(block, null, 1);
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, lambda);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final String buildTriggerName(String entityTable, String observerTable) {
        // Joins the two table names with underscores after a fixed prefix, e.g. ("a", "b") gives
        // the prefix followed by "a_b".
        return "room_table_modification_trigger_" + entityTable + "_" + observerTable;
    }

    public static boolean isFlagEnabled(String key) {
        List<String> enabledFlags = ServiceLocator.instance.getConfig().getFlags().enabledFlags;
        // A flag counts as on only when the list holds the key and does not also hold the key with
        // a leading minus. For example, ["x", "-x"] gives false and ["x"] gives true.
        if (!enabledFlags.contains(key)) {
            return false;
        }
        return !enabledFlags.contains("-" + key);
    }

    public static final void logPackageStatsEvent(boolean phEnabled, int type, WifiScorerInfo scorerInfo) {
        // Type 0 is rejected before anything is read from scorerInfo.
        ScorerReason.validate(type);
        if (type == 0) {
            throw null;
        }
        // A lookup result of 0 falls back to UNRECOGNIZED before logging.
        int mPolicy = ReplacementMode.fromNumber(scorerInfo.replaceExternalScorerPhFlag.mode);
        // A mode that fromNumber does not recognise comes back as 0. It is replaced with
        // UNRECOGNIZED so a defined value is always logged.
        if (mPolicy == 0) {
            mPolicy = ReplacementMode.UNRECOGNIZED;
        }
        boolean enableToReplaceAospScorerPhFlag = scorerInfo.enableToReplaceAospScorerPhFlag;
        boolean featEnablePhFlag = scorerInfo.featureEnablePhFlag;
        boolean mlForceEnable = scorerInfo.mlScorerForceEnableResourceOverlay;
        boolean enableToDisableAospScorer = scorerInfo.hasAnotherExternalScorer;
        boolean enableToReplaceAospScorer = scorerInfo.hasRequiredAndroidOs;
        boolean enableToReplaceAospScorerWifiMainlineModule = scorerInfo.hasRequiredWifiMainlineModule;
        boolean enableToReplaceAospScorerChangeComponentPermission = scorerInfo.hasChangeComponentEnabledStatePermission;
        boolean enableToReplaceAospScorerCrossUsersPermission = scorerInfo.hasInteractAcrossUsersPermission;
        boolean enableToReplaceAospScorerNetSelPermission = scorerInfo.hasManageWifiNetworkSelectionPermission;
        boolean enableToReplaceAospScorerStatsScorePermission = scorerInfo.hasWifiUpdateUsabilityStatsScorePermission;
        boolean enableToReplaceAospScorerLocationHwPermission = scorerInfo.hasLocationHardwarePermission;
        long mMinTrainingDataCollectionDurationMs = scorerInfo.pollingIntervalMs;
        if (mPolicy == 0) {
            throw null;
        }
        // Fields are written by position, so this order must match the atom's layout. The booleans
        // go in the reverse of the order they were read above. Type and policy are one-based, so
        // one is subtracted from each: type 3 is logged as 2.
        StatsEvent statsEvent = StatsEvent.newBuilder().setAtomId(211300).writeBoolean(phEnabled).writeInt(type - 1).writeBoolean(enableToReplaceAospScorerLocationHwPermission).writeBoolean(enableToReplaceAospScorerStatsScorePermission).writeBoolean(enableToReplaceAospScorerNetSelPermission).writeBoolean(enableToReplaceAospScorerCrossUsersPermission).writeBoolean(enableToReplaceAospScorerChangeComponentPermission).writeBoolean(enableToReplaceAospScorerWifiMainlineModule).writeBoolean(enableToReplaceAospScorer).writeBoolean(enableToDisableAospScorer).writeBoolean(mlForceEnable).writeBoolean(featEnablePhFlag).writeBoolean(enableToReplaceAospScorerPhFlag).writeInt(mPolicy - 1).writeLong(mMinTrainingDataCollectionDurationMs).usePooledBuffer().build();
        StatsLog.write(statsEvent);
    }

    public static SharedPreferences getDeviceProtectedPrefs(Context context) {
        // Reads the default preferences through the device-protected storage context. Values
        // stored here can be read before the user unlocks the device, and they are separate from
        // the credential-protected default preferences.
        return PreferenceManager.getDefaultSharedPreferences(context.createDeviceProtectedStorageContext());
    }

    public static final String formatKeyWithIndex(String str, int i) {
        // Puts the index before the key, e.g. (“foo”, 2) gives "2.foo".
        return i + "." + str;
    }

    public static final void logStatsEventBoolInt(boolean bool, int i) {
        // Same pattern as the package event: reject 0, then log the one-based reason as i - 1, so
        // reason 1 is written as 0.
        MobilityStateReason.validate(i);
        if (i == 0) {
            throw null;
        }
        StatsEvent build = StatsEvent.newBuilder().setAtomId(211301).writeBoolean(bool).writeInt(i - 1).usePooledBuffer().build();
        StatsLog.write(build);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // Returns true only when the check returns 0; any other result counts as not granted.
        if (PermissionCompat.checkPermission(context, permission) == 0) {
            return true;
        }
        return false;
    }

    public static void logStatsEventLongInts(long j, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean bool, int i9) {
        // The arguments are written in parameter order, long first and the trailing int last, with
        // no validation or offset.
        StatsEvent build = StatsEvent.newBuilder().setAtomId(211302).writeLong(j).writeInt(i).writeInt(i2).writeInt(i3).writeInt(i4).writeInt(i5).writeInt(i6).writeInt(i7).writeInt(i8).writeBoolean(bool).writeInt(i9).usePooledBuffer().build();
        StatsLog.write(build);
    }

    public static void logStatsEventLongIntString(long j, int i, String str) {
        // Writes the long, then the int, then the string as given.
        StatsEvent build = StatsEvent.newBuilder().setAtomId(211303).writeLong(j).writeInt(i).writeString(str).usePooledBuffer().build();
        StatsLog.write(build);
    }

    public static String getUpdateStatusName(int i) {
        switch (i) {
            case 1:
                return "UNSPECIFIED";
            case 2:
                return "UPDATED";
            case 3:
                return "SKIPPED_CARRIER_CONFIG_NOT_APPLIED";
            case 4:
                return "SKIPPED_EXISTING";
            case 5:
                return "SKIPPED_NO_PERMISSION";
            case 6:
                return "SKIPPED_NO_KEY_URL_PROVIDED";
            default:
                // Codes outside 1 to 6 return the four-letter text "null", not a null reference,
                // so callers can concatenate the result without a check.
                return "null";
        }
    }

    private static boolean isSelectionRangeOrInvalid(int start, int end) {
        // Returns true when either end is -1 or the selection spans characters. Callers go on only
        // when both ends are equal, meaning a plain cursor.
        return start == -1 || end == -1 || start != end;
    }

    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        // Any modifier key held, such as Shift or Alt, skips span handling and leaves the key to
        // normal processing.
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (!isSelectionRangeOrInvalid(selectionStart, selectionEnd)) {
                // Only spans that touch the cursor position are collected. The first one that
                // qualifies is removed whole, and the method returns true right away.
                RemovableSpan[] spans = editable.getSpans(selectionStart, selectionEnd, RemovableSpan.class);
                if (spans != null) {
                    int length = spans.length;
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            RemovableSpan span = spans[i];
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            // A forward delete removes a span that starts at the cursor; a
                            // backspace removes one that ends there. With span [3,7] and the
                            // cursor at 7, a backspace deletes characters 3 to 7.
                            if (forwardDelete ? spanStart == selectionStart : spanEnd == selectionStart) {
                                editable.delete(spanStart, spanEnd);
                                return true;
                            }
                            // A cursor strictly inside a span removes the whole span in either
                            // direction.
                            if (selectionStart > spanStart && selectionStart < spanEnd) {
                                editable.delete(spanStart, spanEnd);
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static boolean deleteSpansAroundSelection(InputConnection ic, Editable editable, int left, int right, boolean inCodePoints) {
        // Returns false for a null editable, a negative count, or a selection that is not
        // collapsed, and changes nothing.
        if (editable != null && left >= 0 && right >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (!isSelectionRangeOrInvalid(selectionStart, selectionEnd)) {
                if (inCodePoints) {
                    // Counts in code points; a broken surrogate pair cancels the deletion.
                    int deletedLeft = Math.max(left, 0);
                    int deletedRight = Math.max(right, 0);
                    int length = editable.length();
                    boolean lastWasSurrogate = false;
                    // Walks left one char at a time and counts a surrogate pair as one unit. A low
                    // surrogate must be followed, going left, by a high one. For example, with a
                    // pair at 8 and 9 and the cursor at 10, left = 1 moves the start to 8.
                    if (selectionStart < 0 || length < selectionStart || deletedLeft < 0) {
                        selectionStart = -1;
                    } else {
                        while (true) {
                            if (deletedLeft == 0) {
                                break;
                            }
                            selectionStart--;
                            if (selectionStart >= 0) {
                                char c = editable.charAt(selectionStart);
                                if (!lastWasSurrogate) {
                                    if (Character.isSurrogate(c)) {
                                        if (Character.isHighSurrogate(c)) {
                                            // A high surrogate met first means the cursor sits
                                            // inside a pair, so the start becomes invalid.
                                            selectionStart = -1;
                                            break;
                                        }
                                        lastWasSurrogate = true;
                                    } else {
                                        deletedLeft--;
                                    }
                                } else if (Character.isHighSurrogate(c)) {
                                    deletedLeft--;
                                    lastWasSurrogate = false;
                                } else {
                                    selectionStart = -1;
                                    break;
                                }
                            } else {
                                // Hitting the start of the text ends the walk at 0, unless it
                                // stops halfway through a pair.
                                selectionStart = lastWasSurrogate ? -1 : 0;
                                break;
                            }
                        }
                    }
                    int textLength = editable.length();
                    if (selectionEnd < 0 || textLength < selectionEnd || deletedRight < 0) {
                        selectionEnd = -1;
                    } else {
                        boolean lastWasSurrogateEnd = false;
                        // This is the mirror of the left walk: a high surrogate must be followed
                        // by a low one, and reaching the end of the text ends the walk early.
                        while (true) {
                            if (deletedRight == 0) {
                                break;
                            } else if (selectionEnd >= textLength) {
                                if (lastWasSurrogateEnd) {
                                    selectionEnd = -1;
                                }
                                break;
                            } else {
                                char c2 = editable.charAt(selectionEnd);
                                if (!lastWasSurrogateEnd) {
                                    if (Character.isSurrogate(c2)) {
                                        if (Character.isLowSurrogate(c2)) {
                                            selectionEnd = -1;
                                            break;
                                        }
                                        selectionEnd++;
                                        lastWasSurrogateEnd = true;
                                    } else {
                                        selectionEnd++;
                                        deletedRight--;
                                    }
                                } else if (Character.isLowSurrogate(c2)) {
                                    selectionEnd++;
                                    deletedRight--;
                                    lastWasSurrogateEnd = false;
                                } else {
                                    selectionEnd = -1;
                                    break;
                                }
                            }
                        }
                    }
                    // Any broken pair on either side cancels the whole operation, so no partial
                    // deletion happens.
                    if (selectionStart == -1 || selectionEnd == -1) {
                        return false;
                    }
                } else {
                    // Counts here are in chars and are clamped to the text bounds. For example,
                    // cursor 5 with left 2 and right 3 in a text of length 6 gives the range
                    // [3,6].
                    selectionStart = Math.max(selectionStart - left, 0);
                    selectionEnd = Math.min(selectionEnd + right, editable.length());
                }
                RemovableSpan[] spans = editable.getSpans(selectionStart, selectionEnd, RemovableSpan.class);
                if (spans != null) {
                    int count = spans.length;
                    // Nothing is deleted unless a removable span overlaps the range. When one
                    // does, the plain characters in the range are deleted along with the spans.
                    if (count > 0) {
                        // Widens the range to cover every touched span.
                        for (RemovableSpan span : spans) {
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            selectionStart = Math.min(spanStart, selectionStart);
                            selectionEnd = Math.max(spanEnd, selectionEnd);
                        }
                        // The widened range is clamped again in case span bounds lie outside the
                        // text.
                        int deleteFrom = Math.max(selectionStart, 0);
                        int deleteTo = Math.min(selectionEnd, editable.length());
                        // The batch edit groups the deletion so the input connection reports it as
                        // a single change.
                        ic.beginBatchEdit();
                        editable.delete(deleteFrom, deleteTo);
                        ic.endBatchEdit();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    public static int getImportantForAutofill(View view) {
        return view.getImportantForAutofill();
    }

    public static void setImportantForAutofillNoExcludeDescendants(View view, int flags) {
        // The fixed mode 8 is applied whatever flags holds.
        view.setImportantForAutofill(8);
    }

    public static void applyValue(java.util.function.Consumer receiver, ValueHolder holder) {
        // Hands the holder's current value to the consumer.
        receiver.accept(holder.value);
    }

    public static void enableEdgeToEdge(Window window) {
        // On SDK 35 and later, the window is only told not to fit system windows.
        if (Build.VERSION.SDK_INT >= 35) {
            window.setDecorFitsSystemWindows(false);
            return;
        }
        View decorView = window.getDecorView();
        // On older versions, a visibility flag bit is ORed in first, keeping any flags already
        // set, and then the same fit setting is applied.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 256);
        window.setDecorFitsSystemWindows(false);
    }

    /**
     * The constructors hold no state. Every helper is static.
     */
    public PrefsHelper() {
    }

    public PrefsHelper(int i) {
    }

    public PrefsHelper(char[] cArr) {
    }
}
