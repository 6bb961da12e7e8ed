/*
 * Renders and closes spans that form a parent chain sharing one trace id. close checks that this
 * span is the thread's current span in Tracer's thread state, then makes its parent current.
 * toString joins span names from the root to this span with " -> ". For chains deeper than 250 it
 * first builds a suffix tree over name indices to find a run of names repeated back to back, and
 * prints that run once with a count.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

abstract class AbstractSpan implements Span {
  private final Span parent;
  private final String name;
  private final UUID id;

  @Override
  public Span getParent() {
    return parent;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public UUID getTraceId() {
    return id;
  }

  @Override
  public void close() {
    // The current span is read from the calling thread's state; getClass throws
    // NullPointerException when there is none, before any comparison is made.
    TraceThreadState t = Tracer.THREAD_STATE.get();
    Object parent = t.currentTrace;
    parent.getClass();
    String spanName = getName();
    String parentName = ((Span) parent).getName();
    // Only the innermost open span may be closed; closing out of order throws and leaves the
    // current span unchanged.
    if (this != parent) {
      throw new IllegalStateException(
          Preconditions.format(
              "Tried to end span %s, but that span is not the current span. The current span is" +
                      " %s.",
              spanName, parentName));
    }
    Tracer.setCurrentTrace(t, ((Span) parent).getParent());
  }

  @Override
  public String toString() {
    int depthLimit = Tracer.depthLimit;
    int depth = 0;
    int size = 0;
    Span fragment = this;
    // First pass: depth counts spans up to the root, and size totals the name lengths plus 4
    // characters for each " -> " between them, e.g. names a and bc give 1 + 2 + 4 = 7.
    while (fragment != null) {
      depth++;
      size += fragment.getName().length();
      fragment = fragment.getParent();
      if (fragment != null) {
        size += 4;
      }
    }
    // Deep traces are shortened by collapsing the longest repeated run of spans.
    if (depth > 250) {
      // Names are stored root first: index 0 is the root and depth - 1 is this span.
      String[] callStackName = new String[depth];
      Span curSpan = this;
      for (int i = depth - 1; i >= 0; --i) {
        callStackName[i] = curSpan.getName();
        curSpan = curSpan.getParent();
      }
      // Give each distinct span name an index.
      ImmutableMap.Builder indexBuilder = ImmutableMap.builder();
      Iterator names = ImmutableSet.copyOf(callStackName).iterator();
      int nameIndex = 0;
      while (names.hasNext()) {
        indexBuilder.put(names.next(), nameIndex);
        nameIndex++;
      }
      ImmutableMap indexByName = indexBuilder.build();
      ImmutableMap indexMap = (ImmutableMap) indexByName;
      int distinctCount = indexMap.size();
      int quarter = depth >> 2;
      RepeatedRun repetition;
      // The run search only happens when there are at most a quarter as many distinct names as
      // spans, e.g. depth 300 allows up to 75 distinct names; otherwise there is no repetition and
      // the plain join is used.
      if (distinctCount <= quarter) {
        int symbolCount = depth + 1;
        int[] symbols = new int[symbolCount];
        for (int i = 0; i < depth; i++) {
          symbols[i] = (Integer) indexByName.get(callStackName[i]);
        }
        // The final symbol equals the distinct count, which matches no name index, so the sequence
        // ends with a symbol that occurs nowhere else.
        symbols[depth] = indexMap.size();
        // Build a suffix tree over the name indices.
        SuffixTree tree = new SuffixTree(symbols);
        for (int pos = 0; pos < symbolCount; pos++) {
          tree.f++;
          int symbol = tree.a[pos];
          SuffixTreeNode lastNewNode = null;
          while (tree.f > 0) {
            if (tree.e == 0) {
              Map children = tree.c.d;
              Integer key = symbol;
              if (!children.containsKey(key)) {
                SuffixTreeNode leaf = new SuffixTreeNode(pos, 1073741824);
                tree.c.d.put(key, leaf);
                if (lastNewNode != null) {
                  lastNewNode.c = tree.c;
                }
                tree.f--;
                tree.a();
                lastNewNode = null;
                continue;
              }
              if (lastNewNode != null) {
                lastNewNode.c = tree.c;
              }
              tree.d = pos;
              tree.e++;
              tree.b();
            } else {
              int edgeStart = ((SuffixTreeNode) tree.c.d.get(tree.a[tree.d])).a;
              int activeLength = tree.e;
              // When the next symbol along the active edge differs from the new one, the edge is
              // split: a new inner node takes the matched prefix, the old edge continues after it,
              // and a fresh leaf hangs off the inner node for the new symbol.
              if (tree.a[edgeStart + activeLength] != symbol) {
                SuffixTreeNode edge = (SuffixTreeNode) tree.c.d.get(tree.a[tree.d]);
                int splitStart = edge.a;
                int splitEnd = tree.e + splitStart - 1;
                SuffixTreeNode split = new SuffixTreeNode(splitStart, splitEnd);
                tree.c.d.put(tree.a[tree.d], split);
                split.d.put(tree.a[split.b + 1], edge);
                edge.a = split.b + 1;
                if (lastNewNode != null) {
                  lastNewNode.c = split;
                }
                SuffixTreeNode leaf = new SuffixTreeNode(pos, 1073741824);
                split.d.put(symbol, leaf);
                tree.f--;
                tree.a();
                lastNewNode = split;
                continue;
              }
              // If the symbol already continues the edge, the match grows by one and the insertion
              // of this symbol stops at the break.
              if (lastNewNode != null) {
                lastNewNode.c = tree.c;
              }
              activeLength++;
              tree.e = activeLength;
              tree.b();
            }
            break;
          }
        }
        // Find the deepest repeated run of spans.
        ArrayDeque deque = new ArrayDeque<>();
        SuffixTreeNode root = tree.b;
        // Depth-first search from the root, where best keeps the entry with the largest second
        // constructor argument.
        RunSearchEntry best = new RunSearchEntry(root, 0, -1, -1);
        deque.push(best);
        while (!deque.isEmpty()) {
          RunSearchEntry entry = (RunSearchEntry) deque.pop();
          for (SuffixTreeNode child : (Collection<SuffixTreeNode>) entry.d.d.values()) {
            RunSearchEntry nextEntry;
            // A child extends its parent's chain by one and keeps the parent's range when tree.c
            // reports a match on the child's edge, or, for a leaf, on the edge cut to the range's
            // length; otherwise a new chain of 1 starts from the child's own edge range.
            if (tree.c(entry.b, entry.c, child.a, child.b)
                || (child.d.isEmpty()
                    && tree.c(entry.b, entry.c, child.a, child.a + entry.c - entry.b))) {
              nextEntry = new RunSearchEntry(child, entry.a + 1, entry.b, entry.c);
            } else {
              nextEntry = new RunSearchEntry(child, 1, child.a, child.b);
            }
            if (best.a < nextEntry.a) {
              best = nextEntry;
            }
            deque.push(nextEntry);
          }
        }
        // Count how often the run repeats back to back.
        int runEnd = best.c + 1;
        SuffixTreeNode node = tree.b;
        // The run covers the symbols from best.b up to limit, capped at the sequence length.
        int limit = Math.min(tree.a.length, runEnd);
        int matched = 0;
        search:
        while (true) {
          int runStart = best.b;
          // Symbols of the run are taken cyclically, so matched counts how far the tree spells the
          // run repeated over and over; e.g. run length 2 and matched 7 gives times 3.
          int symbolAt = tree.a[runStart + matched % (limit - runStart)];
          node = (SuffixTreeNode) node.d.get(symbolAt);
          if (node == null) {
            break;
          }
          for (int k = node.a; k < node.b + 1; k++) {
            if (k >= tree.a.length) {
              break;
            }
            int loopStart = best.b;
            if (tree.a[loopStart + matched % (limit - loopStart)] != tree.a[k]) {
              break search;
            }
            matched++;
          }
        }
        int repeatStart = best.b;
        int times = matched / (limit - repeatStart);
        repetition = new RepeatedRun(repeatStart, limit, times);
        // A repeat is dropped unless it covers at least a quarter of the depth: at depth 400, a
        // run of 3 names repeated 40 times covers 120 and stays, while 30 times covers 90 and is
        // dropped.
        if (repetition.c * (repetition.b - repetition.a) < quarter) {
          repetition = null;
        }
      } else {
        repetition = null;
      }
      String result = "";
      if (repetition != null) {
        int prefixEnd = repetition.a;
        String prefix = prefixEnd > 0
            ? String.valueOf(TextUtils.join(" -> ", Arrays.copyOf(callStackName, prefixEnd))).concat(" -> ")
            : "";
        // For names A, B, C, B, C, B, C, D with a run from 1 to 3 repeated 3 times, repeatedEnd is
        // 7 and the text becomes "A -> {B -> C}x3 -> D".
        int repeatedEnd = repetition.a + (repetition.b - repetition.a) * repetition.c;
        if (repeatedEnd < depth) {
          result = " -> ".concat(
              String.valueOf(TextUtils.join(" -> ", Arrays.copyOfRange(callStackName, repeatedEnd, depth))));
        }
        result = String.format(Locale.US, "%s{%s}x%d%s", prefix,
            TextUtils.join(" -> ", Arrays.copyOfRange(callStackName, repetition.a, repetition.b)),
            Integer.valueOf(repetition.c), result);
      }
      // An empty result means no repetition was kept, so the full chain is built below.
      if (!result.isEmpty()) {
        return result;
      }
    }
    // The chain is written back to front starting from this span, so the root's name lands at the
    // start; for a and bc, bc fills positions 5-6, the separator 1-4 and a position 0.
    char[] resultChars = new char[size];
    int pos = size;
    fragment = this;
    while (fragment != null) {
      String name = fragment.getName();
      pos -= name.length();
      name.getChars(0, name.length(), resultChars, pos);
      fragment = fragment.getParent();
      if (fragment != null) {
        pos -= 4;
        " -> ".getChars(0, 4, resultChars, pos);
      }
    }
    return new String(resultChars);
  }

  /**
   * Root span: it has no parent and carries the given trace id.
   */
  public AbstractSpan(String name, UUID id) {
    this.name = name;
    this.parent = null;
    this.id = id;
  }

  /**
   * Child span: it inherits the parent's trace id, so every span on a chain shares one.
   */
  public AbstractSpan(String name, Span parent) {
    this.name = name;
    this.parent = parent;
    this.id = parent.getTraceId();
  }

}
