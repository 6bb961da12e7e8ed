// Stand-in for a library's report callback: takes a report type.
package unnamed;

public interface bsa {
  void a(int reportType);
}
