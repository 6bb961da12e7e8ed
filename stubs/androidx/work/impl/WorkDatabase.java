// Stand-in for the background-work library's database, with the one accessor its callers use.
package androidx.work.impl;

public abstract class WorkDatabase {
  public abstract Object x();
}
