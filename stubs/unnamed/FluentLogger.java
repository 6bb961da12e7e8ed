// Stand-in for the maker's fluent logging library: a logger named by class path whose levels open a LogRecordBuilder.
package unnamed;

import android.util.Log;

public class FluentLogger {
  /** Class path such as "com/example/Foo"; its last part names the log tag. */
  public final String name;

  public FluentLogger(String name) {
    this.name = name;
  }

  public static FluentLogger forName(String name) {
    return new FluentLogger(name);
  }

  public static FluentLogger forClass(String name) {
    return new FluentLogger(name);
  }

  public static FluentLogger forClassName(String name) {
    return new FluentLogger(name);
  }

  public static FluentLogger create(String name) {
    return new FluentLogger(name);
  }

  public LogRecordBuilder atSevere() {
    return new LogRecordBuilder(this, Log.ERROR);
  }

  public LogRecordBuilder atWarning() {
    return new LogRecordBuilder(this, Log.WARN);
  }

  public LogRecordBuilder atInfo() {
    return new LogRecordBuilder(this, Log.INFO);
  }

  public LogRecordBuilder atFine() {
    return new LogRecordBuilder(this, Log.DEBUG);
  }

  public LogRecordBuilder atDebug() {
    return atFine();
  }

  public LogRecordBuilder at() {
    return atInfo();
  }

  public LogRecordBuilder newEntry() {
    return atInfo();
  }

  public LogRecordBuilder record() {
    return atInfo();
  }
}
