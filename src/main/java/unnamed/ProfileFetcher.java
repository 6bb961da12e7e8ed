/*
 * Abstract source of a FetchedProfile, loaded through a Context, that may fail with IOException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public abstract class ProfileFetcher {
  public abstract FetchedProfile fetchProfile(Context context) throws IOException;
}
