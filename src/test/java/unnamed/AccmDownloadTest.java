package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AccmDataManager, on the client that AccmServiceClient builds (the registered channel provider,
 * the app's headers, the ACCM stub), downloads profile config sets from the ACCM server stand-in
 * and stores them in files/accm_<carrierId>.pb.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccmDownloadTest {
  private InProcessServer server;
  private Context context;
  private AccmDataManager manager;

  private static ProfileConfigSet set(int carrierId, int version) {
    MessageBuilder builder = ProfileConfigSet.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ProfileConfigSet set = (ProfileConfigSet) builder.instance;
    set.name = AccmUtil.getProfileConfigSetName(carrierId, version);
    set.version = String.valueOf(version);
    return builder.build();
  }

  private ProfileConfigSet stored(int carrierId) throws Exception {
    byte[] bytes = Files.readAllBytes(context.getFileStreamPath("accm_" + carrierId + ".pb").toPath());
    return LiteMessage.parseFrom(ProfileConfigSet.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionLookup.EMPTY);
  }

  @Before
  public void setUp() {
    AccmServer accm = new AccmServer();
    accm.put(1839, set(1839, 3));
    accm.put(1839, set(1839, 5));
    server = accm.addTo(new InProcessServer(InProcessServer.address())).start();
    context = RuntimeEnvironment.getApplication();
    manager = new AccmDataManager(context, AccmServiceClient.getInstance(context));
  }

  @After
  public void tearDown() {
    server.shutdown();
  }

  @Test
  public void latestSetIsStoredWithTestMarker() throws Exception {
    assertTrue(manager.downloadLatestProfileConfigs(1839));

    ProfileConfigSet stored = stored(1839);
    assertEquals("5", stored.version);
    assertEquals("profileConfigSets/1839@5", stored.name);
    assertTrue(context.getFileStreamPath("accm_1839.test").exists());
  }

  @Test
  public void requestedVersionIsStored() throws Exception {
    assertTrue(manager.downloadProfileConfigs(1839, 3));

    assertEquals("3", stored(1839).version);
  }

  @Test
  public void carrierTheServerLacksFails() {
    assertFalse(manager.downloadLatestProfileConfigs(42));
    assertFalse(manager.downloadProfileConfigs(1839, 4));

    assertFalse(context.getFileStreamPath("accm_42.pb").exists());
    assertFalse(context.getFileStreamPath("accm_1839.pb").exists());
  }
}
