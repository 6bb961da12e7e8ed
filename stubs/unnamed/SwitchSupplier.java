// Stand-in for the maker's memory-capture suppliers; kind 11 supplies the current process snapshot.
package unnamed;

import android.app.Application;
import android.os.Process;

public final class SwitchSupplier implements Supplier {
  private final MemoryStats memoryStats;
  private final int kind;

  public SwitchSupplier(MemoryStats memoryStats, int kind) {
    this.memoryStats = memoryStats;
    this.kind = kind;
  }

  @Override
  public Object get() {
    if (kind != 11) {
      throw new IllegalArgumentException("Unknown supplier " + kind);
    }
    return new ProcessSnapshot(Process.myPid(), Application.getProcessName());
  }
}
