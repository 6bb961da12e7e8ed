// Stand-in for the maker's upload failure that is not to be retried.
package unnamed;

import java.io.IOException;

public class NonRetryableException extends IOException {
  public NonRetryableException(String message) {
    super(message);
  }
}
