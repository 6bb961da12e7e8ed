/*
 * Gathers small static helpers used across the program: string assembly with fixed argument
 * orders, null-safe equality, compare-and-set retry loops, blocking on a Future without giving up
 * interrupts, hex formatting, tint-mode lookup, stack-frame and suppressed-exception helpers,
 * per-container state cached in a view tag, and fragment animation loading. The fragment path
 * reads the fragment's transition code and explicit animation ids, clears them, and then loads the
 * result as either an Animation or an Animator, falling back from one to the other. The largest
 * part maps an integer kind code to an EventSource message built through MessageBuilder, either
 * with one EventType or with a nested EventSpec and EventFilter. The helpers share no state; each
 * works only on its arguments.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompatUtils {

	/**
	 * Plain string concatenation, so a null t prints as "null"; for example wrapObject(5, "[",
	 * "]") gives "[5]".
	 */
	public static String wrapObject(Object t, String s, String u) { return s + t + u; }
	public static String wrapString(String t, String s, String u) { return s + t + u; }
	/**
	 * Unlike wrapObject, this calls toString() on t directly, so a null t throws
	 * NullPointerException instead of printing "null".
	 */
	public static String concatToString(Object t, String u, String s) { return u + t.toString() + s; }
	public static String concatIntMiddle(int t, String u, String s) { return u + t + s; }
	/**
	 * The second object comes before the first: concatString("a", "b", "[", "-") gives "[b-a".
	 */
	public static String concatString(Object t1, Object t2, String s, String u) { return s + t2 + u + t1; }
	/**
	 * Same reversed order with ints: concatInt(1, 2, "x", "y") gives "x2y1".
	 */
	public static String concatInt(int i1, int i2, String s, String u) { return s + i2 + u + i1; }
	public static String appendIntSuffix(int i, String s) { return s + i; }
	/**
	 * Identity is checked first, so two nulls, or the same instance, are equal without calling
	 * equals; a null i1 with a non-null i2 gives false, and equals is only ever called on a
	 * non-null i1.
	 */
	public static boolean areEqual(Object i1, Object i2) { return i1 == i2 ? true : (i1 == null ? false : i1.equals(i2)); }
	/**
	 * Returns true only if this call swapped expect for update. compareAndSet may fail even when
	 * the field still holds expect, so the loop retries while the current value is still the same
	 * reference as expect; once another thread has stored something else it stops and returns
	 * false.
	 */
	public static boolean compareAndSetField(AtomicReferenceFieldUpdater u, Object obj, Object expect, Object update) {
       boolean r;
       do {
           r = u.compareAndSet(obj, expect, update);
       } while (!r && u.get(obj) == expect);
       return r;
	}
	/**
	 * Installs value only while the reference is still null. Returns true if this call installed
	 * it; it keeps retrying a failed compareAndSet as long as the reference still reads null, and
	 * returns false as soon as any other value is present.
	 */
	public static boolean setIfNull(AtomicReference reference, Object value) {
       do {
           if (reference.compareAndSet(null, value)) {
               return true;
           }
       } while (reference.get() == null);
       return false;
	}
	/**
	 * Blocks until the future finishes, returning its result even if the waiting thread is
	 * interrupted along the way. Interrupts are recorded and the wait restarts; the thread's
	 * interrupt flag is set again before returning or throwing, so callers still see it. Any other
	 * failure, including ExecutionException, is rethrown as is through sneakyThrow, without
	 * unwrapping and without being declared.
	 */
	public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException t) {
                // future.get() clears the interrupt flag when it throws, so the loop must remember
                // it here to restore it later.
                interrupted = true;
                continue;
            } catch (Throwable t) {
                // Restore the flag before the exception leaves, matching the normal return path.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // sneakyThrow never returns normally; writing throw in front lets the compiler see
                // that this branch ends here.
                throw sneakyThrow(t);
            }
            if (interrupted) {
                // restore the interrupt status swallowed while waiting
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
	/**
	 * Throws any Throwable, checked or not, without a throws clause at the call site: T is
	 * inferred as RuntimeException, and the cast to T is erased, so no check happens at run time.
	 * The RuntimeException return type exists only so callers can write throw sneakyThrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
	/**
	 * Treats the bytes as an unsigned big-endian number (signum 1), so a leading byte with its
	 * high bit set does not make it negative, and renders it in lowercase hex.
	 */
	public static String toHex(byte[] a) {
        BigInteger bi = new BigInteger(1, a);
        String hex = bi.toString(16);
        // BigInteger drops leading zeros, so the text is padded on the left to at least 32
        // characters; for example bytes {0x00, 0x0f} give "f", which becomes thirty-one zeros
        // followed by "f". Longer results are left as they are, never cut.
        StringBuilder hexBuilder = new StringBuilder(hex);
        while (hexBuilder.length() < 32) hexBuilder.insert(0, '0');
        return hexBuilder.toString();
    }
	/**
	 * Always throws; it never returns normally.
	 */
	public static void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
	/**
	 * throw null raises a NullPointerException, so a zero input fails with that exception rather
	 * than an IllegalArgumentException; any non-zero value, negative included, is returned
	 * unchanged.
	 */
	public static int requireNonZero(int i) {
		if (i == 0) {
			throw null;
		}
		return i;
	}
	public static String badSequenceSizeMessage(EncodedSequence sequence) {
		return "Bad sequence size: " + sequence.size();
	}
	/**
	 * Maps only the codes 3, 5, 9, 14, 15 and 16 to a PorterDuff mode; any other value, including
	 * 0 and negatives, returns defaultMode, which may itself be null.
	 */
	public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
		switch (value) {
			case 3:
				return PorterDuff.Mode.SRC_OVER;
			case 5:
				return PorterDuff.Mode.SRC_IN;
			case 9:
				return PorterDuff.Mode.SRC_ATOP;
			case 14:
				return PorterDuff.Mode.MULTIPLY;
			case 15:
				return PorterDuff.Mode.SCREEN;
			case 16:
				return PorterDuff.Mode.ADD;
			default:
				return defaultMode;
		}
	}
	/**
	 * Delegates directly to buildForKind, so it has the same zero check and mapping.
	 */
	public static EventSource forKind(int i) {
		return buildForKind(i);
	}
	/**
	 * Builds a marker frame from the top frame of t, with class "_COROUTINE." followed by kind and
	 * method "_", keeping that frame's file name and line number; kind "X" gives class
	 * "_COROUTINE.X". An empty stack trace makes the index 0 access throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final StackTraceElement coroutineFrame(Throwable t, String kind) {
        StackTraceElement element = t.getStackTrace()[0];
        return new StackTraceElement("_COROUTINE." + kind, "_", element.getFileName(), element.getLineNumber());
    }
	public static void addSuppressedSafely(Throwable t, Throwable exception) {
        try {
            // The method is looked up by reflection; if the lookup or the call fails, the
            // Exception is caught and dropped, so the call then has no effect and nothing is
            // reported.
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(t, exception);
        } catch (Exception ignored) {}
    } 
	
	/**
	 * Always makes a new GroupState; nothing is stored on the container here.
	 */
	public static final GroupState createGroupState(ViewGroup container) {
		return new GroupState(container, null);
	}
	
	/**
	 * Caches one GroupState per container in a view tag: the first call creates and stores it, and
	 * later calls return the same instance. A tag of any other type is replaced. The utils
	 * argument is not read.
	 */
	public static final GroupState getOrCreateGroupState(ViewGroup container, CompatUtils utils) {
        Object tag = container.getTag(R.id.rv_layout_animator_group_state);
        if (tag instanceof GroupState) {
            return (GroupState) tag;
        }
        GroupState groupState = createGroupState(container);
        container.setTag(R.id.rv_layout_animator_group_state, groupState);
        return groupState;
    }
	
	/**
	 * Picks and loads the animation for a fragment transition. It returns null when the container
	 * has a LayoutTransition, when no animation id can be found, or when loading yields nothing.
	 * The result wraps either an Animation or an Animator.
	 */
	public static AnimationHolder loadFragmentAnimator(Context context, Fragment fragment, boolean enter, boolean isPop) {
		FragmentAnimation animation = fragment.animationInfo;
		// The transition code is read before setAnimations below resets the fragment's animation
		// fields; a missing animationInfo counts as code 0.
		int nextAnim = animation == null ? 0 : animation.transition;
		
		int anim;
        // Pop transitions use the pop enter/exit ids, all others the plain ones; the choice
        // between them depends on enter.
        if (isPop)
            anim = enter ? fragment.getPopEnterAnim() : fragment.getPopExitAnim();
        else
            anim = enter ? fragment.getEnterAnim() : fragment.getExitAnim();
        
        // The stored ids are cleared once read, so later calls see 0 and fall back to the
        // transition code.
        fragment.setAnimations(0, 0, 0, 0);
        
        // The tag is only set back to null if it was present; with no container, nothing is
        // changed.
        if (fragment.container != null && fragment.container.getTag(R.id.openly_visible_removing_fragment_view) != null)
            fragment.container.setTag(R.id.openly_visible_removing_fragment_view, null);
        
        // With a LayoutTransition on the container no animation is built, and the null result
        // tells the caller to run none.
        if ((fragment.container != null) && fragment.container.getLayoutTransition() != null)
            return null;

        // without an explicit animation, fall back to the one for the transition code
        if (anim == 0 && nextAnim != 0) {
           // Codes 4097, 4099 and 8194 pick this module's fragment animations; 4100 and 8197
           // resolve the platform activity animations from the theme. For example code 8194 with
           // enter false gives R.anim.fragment_close_exit.
           switch (nextAnim) {
           case 4097:
        	   anim = enter ? R.anim.fragment_open_enter : R.anim.fragment_open_exit;
        	   break;
           case 4099:
        	   anim = enter ? R.anim.fragment_fade_enter : R.anim.fragment_fade_exit;
        	   break;
           case 4100:
        	   anim = enter ? resolveAnimationResource(context, android.R.attr.activityOpenEnterAnimation)
        			   	: resolveAnimationResource(context, android.R.attr.activityOpenExitAnimation);
        	   break;
           case 8194:
        	   anim = enter ? R.anim.fragment_close_enter : R.anim.fragment_close_exit;
        	   break;
           case 8197:
        	   anim = enter ? resolveAnimationResource(context, android.R.attr.activityCloseEnterAnimation)
        			   	: resolveAnimationResource(context, android.R.attr.activityCloseExitAnimation);
        	   break;
           // Any other non-zero transition code sets anim to -1, which is then passed to the
           // loading path below.
           default:
        	   anim = -1;
           }
        }
        
        if(anim != 0) {
        	// The resource type name decides which loader is tried first: view Animation for
        	// "anim", Animator inflation otherwise.
        	boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(anim));
        	if(isAnim) {
        		try {
	        		Animation animation0 = AnimationUtils.loadAnimation(context, anim);
	        		if(animation0 != null)
	        			return new AnimationHolder(animation0);
	        		return null;
        		} catch(Resources.NotFoundException rne) {
        			throw rne;
        		} catch(RuntimeException ignored) {}
        	}
        	try {
        		// Reached for non-"anim" resources, or after an "anim" resource failed to load as
        		// an Animation.
        		Animator animator = AnimatorInflater.loadAnimator(context, anim);
        		if(animator != null)
        			return new AnimationHolder(animator);
        	} catch(RuntimeException e) {
        		// For an "anim" resource both loaders have now failed, so the inflater's error is
        		// rethrown; for other types the resource gets one more try as a view Animation,
        		// whose failure is not caught.
        		if(isAnim)
        			throw e;
        		Animation animation0 = AnimationUtils.loadAnimation(context, anim);
        		if(animation0 != null)
        			return new AnimationHolder(animation0);
        	}
        }
        // No usable animation was built, including when an Animator inflated to null.
        return null;
	}
	
	/**
	 * Resolves an animation attribute against the platform Animation_Activity style, returning -1
	 * when the attribute has no resource.
	 */
	private static int resolveAnimationResource(Context context, int resId) {
		int id = -1;
		TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, 
				new int[] { resId });
		// Index 0 is the only attribute asked for; -1 is the fallback when it is not set.
		id = a.getResourceId(0, id);
		// The TypedArray has to be recycled after reading; the id is kept in a local first.
		a.recycle();
		return id;
	}

	// Builds the event source requirements for the given kind code.
	public static final EventSource buildForKind(int i) {
		int base = EventKinds.base;
		// Zero is rejected the same way as in requireNonZero: throw null raises a
		// NullPointerException.
		if (i == 0) {
			throw null;
		}
		// The switch works on i - 1, so each case label is one less than the kind code it handles.
		// For example kind 1 hits case 0 and gets FOR_KIND_1, kind 4 hits case 3 and gets DEFAULT,
		// and kind 188 hits case 187. Every branch creates a new builder and returns a new
		// message.
		switch (i - 1) {
			case 0:
			case 1:
			case 2:
			case 107:
			case 110:
			case 114:
			case 135:
			case 136:
			case 137:
			case 138:
			case 139:
			case 140:
			case 141:
			case 142:
			case 143:
			case 144:
			case 145:
			case 146:
			case 147:
			case 148:
			case 149:
			case 158:
			case 159:
			case 160:
			case 165:
			case 167:
			case 184:
			case 192:
			case 193:
			case 194:
			case 199:
			case 200:
			case 201:
			case 202:
			case 203:
			case 205:
			case 206:
			case 207:
			case 209:
			case 213:
			case 214:
			case 216:
			case 219:
			case 220:
			case 222:
			case 228:
			case 229:
			case 230:
			case 231:
			case 232:
			case 240:
			case 241:
			case 242:
			case 243:
			case 245:
			case 246:
			case 247:
			case 250:
			case 251:
			case 255:
			case 260:
			case 261:
			case 263:
			case 264:
			case 267:
			case 269:
			case 270:
			case 271:
			case 272:
			case 273:
			case 274:
			case 275:
			case 279:
			case 280:
			case 285:
			case 286:
			case 287:
			case 289:
			case 302:
			case 303:
			case 304:
			case 305:
			case 307:
			case 308:
			case 310:
			case 311:
			case 316:
			case 317:
			case 321:
			case 326:
			case 327:
			case 330:
			case 333:
			case 340:
			case 364:
			case 365:
			case 366:
			case 369:
			case 403:
			{
				// Each single-type group sets only the type on a fresh EventSource builder. The
				// cast on build() is needed because MessageBuilder.build() is not typed as
				// EventSource.
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_1);
				return (EventSource) builder.build();
			}
			case 3:
			case 223:
			case 367:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// These kinds get the same DEFAULT-typed message as the default branch, though
				// they are listed explicitly.
				builder.setType(EventType.DEFAULT);
				return (EventSource) builder.build();
			}
			case 100:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:
			case 108:
			case 109:
			case 111:
			case 112:
			case 113:
			case 115:
			case 116:
			case 117:
			case 118:
			case 119:
			case 120:
			case 121:
			case 122:
			case 123:
			case 124:
			case 125:
			case 126:
			case 127:
			case 128:
			case 129:
			case 130:
			case 131:
			case 132:
			case 133:
			case 134:
			case 150:
			case 151:
			case 152:
			case 153:
			case 154:
			case 155:
			case 156:
			case 172:
			case 173:
			case 174:
			case 175:
			case 176:
			case 196:
			case 208:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_101);
				return (EventSource) builder.build();
			}
			case 157:
			case 238:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_158);
				return (EventSource) builder.build();
			}
			case 161:
			case 162:
			case 163:
			case 164:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Instead of a type, this group sets a spec listing two types in order, with no
				// filter.
				MessageBuilder specBuilder = EventSpec.newBuilder();
				specBuilder.addSpecType(EventType.FOR_KIND_1);
				specBuilder.addSpecType(EventType.FOR_KIND_162);
				builder.setSpec((EventSpec) specBuilder.build());
				return (EventSource) builder.build();
			}
			case 166:
			case 268:
			case 277:
			case 278:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_167);
				return (EventSource) builder.build();
			}
			case 168:
			case 169:
			case 170:
			case 171:
			case 181:
			case 237:
			case 318:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_169);
				return (EventSource) builder.build();
			}
			case 177:
			case 178:
			case 179:
			case 180:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_178);
				return (EventSource) builder.build();
			}
			case 182:
			case 319:
			case 358:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_183);
				return (EventSource) builder.build();
			}
			case 183:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_184);
				return (EventSource) builder.build();
			}
			case 185:
			case 226:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_186);
				return (EventSource) builder.build();
			}
			case 186:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// The spec carries both its own types and a nested filter; the filter must be
				// built and set on the spec before the spec is built and set on the source.
				MessageBuilder specBuilder = EventSpec.newBuilder();
				specBuilder.addSpecType(EventType.FOR_KIND_183);
				specBuilder.addSpecType(EventType.FOR_KIND_186);
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.FOR_KIND_219);
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_187);
				specBuilder.setSpecFilter((EventFilter) filterBuilder.build());
				builder.setSpec((EventSpec) specBuilder.build());
				return (EventSource) builder.build();
			}
			case 187:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Here the nesting is reversed: the spec is built first and placed inside the
				// filter, and the filter is set on the source, with no type or spec on the source
				// itself.
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_188);
				MessageBuilder specBuilder = EventSpec.newBuilder();
				specBuilder.addSpecType(EventType.FOR_KIND_186);
				specBuilder.addSpecType(EventType.FOR_KIND_184);
				filterBuilder.setFilterSpec((EventSpec) specBuilder.build());
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 188:
			case 189:
			case 190:
			case 191:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Only a filter with two types is set; the source has no type or spec.
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.FOR_KIND_101);
				filterBuilder.addFilterType(EventType.FOR_KIND_178);
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 195:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_196);
				return (EventSource) builder.build();
			}
			case 197:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_198);
				return (EventSource) builder.build();
			}
			case 204:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_205);
				return (EventSource) builder.build();
			}
			case 210:
			case 211:
			case 212:
			{
				MessageBuilder builder = EventSource.newBuilder();
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_211);
				filterBuilder.addFilterType(EventType.SECOND_ALTERNATIVE_FOR_KIND_211);
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 215:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_216);
				return (EventSource) builder.build();
			}
			case 217:
			case 239:
			case 252:
			case 253:
			case 254:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_218);
				return (EventSource) builder.build();
			}
			case 218:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_219);
				return (EventSource) builder.build();
			}
			case 224:
			case 225:
			case 227:
			case 262:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_225);
				return (EventSource) builder.build();
			}
			case 233:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_234);
				return (EventSource) builder.build();
			}
			case 234:
			case 235:
			case 236:
			case 265:
			case 266:
			case 288:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_235);
				return (EventSource) builder.build();
			}
			case 244:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_245);
				return (EventSource) builder.build();
			}
			case 256:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_257);
				return (EventSource) builder.build();
			}
			case 257:
			case 258:
			case 259:
			case 313:
			case 359:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_258);
				return (EventSource) builder.build();
			}
			case 276:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_277);
				return (EventSource) builder.build();
			}
			case 281:
			case 282:
			case 283:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_282);
				return (EventSource) builder.build();
			}
			case 284:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_285);
				return (EventSource) builder.build();
			}
			case 290:
			case 291:
			case 292:
			case 293:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_291);
				return (EventSource) builder.build();
			}
			case 294:
			case 295:
			case 296:
			case 297:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_295);
				return (EventSource) builder.build();
			}
			case 298:
			case 299:
			case 300:
			case 301:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_299);
				return (EventSource) builder.build();
			}
			case 306:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_307);
				return (EventSource) builder.build();
			}
			case 309:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_310);
				return (EventSource) builder.build();
			}
			case 312:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_313);
				return (EventSource) builder.build();
			}
			case 314:
			case 315:
			case 328:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_315);
				return (EventSource) builder.build();
			}
			case 320:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_321);
				return (EventSource) builder.build();
			}
			case 322:
			case 323:
			case 324:
			case 325:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_323);
				return (EventSource) builder.build();
			}
			case 329:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_330);
				return (EventSource) builder.build();
			}
			case 331:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_332);
				return (EventSource) builder.build();
			}
			case 332:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_333);
				return (EventSource) builder.build();
			}
			case 334:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_335);
				return (EventSource) builder.build();
			}
			case 335:
			case 336:
			case 337:
			case 338:
			case 339:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_336);
				return (EventSource) builder.build();
			}
			case 341:
			case 342:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_342);
				return (EventSource) builder.build();
			}
			case 343:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_344);
				return (EventSource) builder.build();
			}
			case 344:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_345);
				return (EventSource) builder.build();
			}
			case 345:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_346);
				return (EventSource) builder.build();
			}
			case 353:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_354);
				return (EventSource) builder.build();
			}
			case 354:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_355);
				return (EventSource) builder.build();
			}
			case 355:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_356);
				return (EventSource) builder.build();
			}
			case 356:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_357);
				return (EventSource) builder.build();
			}
			case 357:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_358);
				return (EventSource) builder.build();
			}
			case 360:
			case 361:
			case 362:
			case 363:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_361);
				return (EventSource) builder.build();
			}
			case 370:
			case 371:
			case 372:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_371);
				return (EventSource) builder.build();
			}
			case 373:
			case 374:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_374);
				return (EventSource) builder.build();
			}
			case 375:
			case 376:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_376);
				return (EventSource) builder.build();
			}
			case 377:
			case 378:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_378);
				return (EventSource) builder.build();
			}
			case 379:
			case 380:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_380);
				return (EventSource) builder.build();
			}
			case 381:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_382);
				return (EventSource) builder.build();
			}
			case 382:
			case 383:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Filter-only source; the order of addFilterType calls is kept in the message,
				// FOR_KIND_382 first.
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.FOR_KIND_382);
				filterBuilder.addFilterType(EventType.FOR_KIND_380);
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 384:
			case 385:
			case 386:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_385);
				return (EventSource) builder.build();
			}
			case 387:
			case 388:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_388);
				return (EventSource) builder.build();
			}
			case 389:
			case 390:
			case 391:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_390);
				return (EventSource) builder.build();
			}
			case 392:
			case 393:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_393);
				return (EventSource) builder.build();
			}
			case 394:
			case 395:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_395);
				return (EventSource) builder.build();
			}
			case 396:
			case 398:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Case 396 and 398 share this filter, while case 397 between them gets a single
				// type instead.
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.FOR_KIND_398);
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_397);
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 397:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_398);
				return (EventSource) builder.build();
			}
			case 399:
			case 400:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_400);
				return (EventSource) builder.build();
			}
			case 401:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Case 401 lists two spec types; case 402 below builds the same filter but only
				// the first of these spec types.
				MessageBuilder specBuilder = EventSpec.newBuilder();
				specBuilder.addSpecType(EventType.FOR_KIND_402);
				specBuilder.addSpecType(EventType.ALSO_FOR_KIND_402);
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_402);
				filterBuilder.addFilterType(EventType.SECOND_ALTERNATIVE_FOR_KIND_402);
				specBuilder.setSpecFilter((EventFilter) filterBuilder.build());
				builder.setSpec((EventSpec) specBuilder.build());
				return (EventSource) builder.build();
			}
			case 402:
			{
				MessageBuilder builder = EventSource.newBuilder();
				MessageBuilder specBuilder = EventSpec.newBuilder();
				specBuilder.addSpecType(EventType.FOR_KIND_402);
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.ALTERNATIVE_FOR_KIND_402);
				filterBuilder.addFilterType(EventType.SECOND_ALTERNATIVE_FOR_KIND_402);
				specBuilder.setSpecFilter((EventFilter) filterBuilder.build());
				builder.setSpec((EventSpec) specBuilder.build());
				return (EventSource) builder.build();
			}
			case 404:
			{
				MessageBuilder builder = EventSource.newBuilder();
				// Filter-only source combining FOR_KIND_406 with FOR_KIND_101, the type also used
				// by the group starting at case 100.
				MessageBuilder filterBuilder = EventFilter.newBuilder();
				filterBuilder.addFilterType(EventType.FOR_KIND_406);
				filterBuilder.addFilterType(EventType.FOR_KIND_101);
				builder.setFilter((EventFilter) filterBuilder.build());
				return (EventSource) builder.build();
			}
			case 405:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_406);
				return (EventSource) builder.build();
			}
			case 406:
			case 407:
			case 408:
			case 409:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_407);
				return (EventSource) builder.build();
			}
			case 410:
			{
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.FOR_KIND_411);
				return (EventSource) builder.build();
			}
			default:
			{
				// Every i - 1 not listed above, including negatives such as kind -5, gets a source
				// of type DEFAULT.
				MessageBuilder builder = EventSource.newBuilder();
				builder.setType(EventType.DEFAULT);
				return (EventSource) builder.build();
			}
		}
	}
}
