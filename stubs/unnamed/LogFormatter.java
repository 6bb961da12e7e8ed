// Stand-in for the maker's logging backend: formats a log message with its printf-style arguments.
package unnamed;

import java.util.Locale;

public class LogFormatter {
  /** A message logged without arguments is taken as it stands, so a lone '%' in it is kept. */
  public String format(String message, Object[] args) {
    if (args == null || args.length == 0) {
      return String.valueOf(message);
    }
    return String.format(Locale.ROOT, message, args);
  }
}
