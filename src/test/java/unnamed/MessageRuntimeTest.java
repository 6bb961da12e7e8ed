package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The carrier config messages keep their content through their binary form, parsed as the asset loader parses it. */
public class MessageRuntimeTest {
  /** Parses as LocalConfigDataLoader does: a new mutable instance, the schema's merge, then freezing. */
  private static CarrierConfigData load(byte[] bytes) throws IOException {
    ProtoMessageBase message = CarrierConfigData.defaultInstance.newMutableInstance();
    MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
    schema.mergeFrom(message, ProtoInputReader.forInput(CodedInputStream.newInstance(new ByteArrayInputStream(bytes))), ProtoExtensions.empty());
    schema.makeImmutable(message);
    return (CarrierConfigData) ProtoMessageBase.checkInitialized(message);
  }

  private static ConfigEntry entry(String key, int valueCase, Object value) {
    MessageBuilder builder = ConfigEntry.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ConfigEntry entry = (ConfigEntry) builder.instance;
    entry.key = key;
    entry.valueCase = valueCase;
    entry.value = value;
    return builder.build();
  }

  private static byte[] carrierConfig() {
    MessageBuilder strings = StringArrayValue.defaultInstance.createBuilder();
    strings.copyOnWrite();
    StringArrayValue value = (StringArrayValue) strings.instance;
    value.strings = LiteMessage.mutableMessageCopy(value.strings);
    value.strings.addAll(List.of("first profile", "second profile"));
    MessageBuilder profiles = AccmProtoMessage.DEFAULT_INSTANCE.createBuilder();
    profiles.copyOnWrite();
    AccmProtoMessage accm = (AccmProtoMessage) profiles.instance;
    accm.items = LiteMessage.mutableMessageCopy(accm.items);
    accm.items.add(entry("passpoint_profiles", 2, strings.build()));
    accm.items.add(entry("subscription_id", 3, -7));
    accm.items.add(entry("enabled", 4, true));
    MessageBuilder config = CarrierConfigData.defaultInstance.createBuilder();
    config.copyOnWrite();
    ((CarrierConfigData) config.instance).profiles = profiles.build();
    return ((CarrierConfigData) config.build()).toByteArray();
  }

  @Test
  public void carrierConfigRoundTripsWithNestedRepeatedAndStringFields() throws IOException {
    byte[] bytes = carrierConfig();

    CarrierConfigData parsed = load(bytes);

    List<?> items = parsed.profiles.items;
    assertEquals(3, items.size());
    ConfigEntry passpoint = (ConfigEntry) items.get(0);
    assertEquals("passpoint_profiles", passpoint.key);
    assertEquals(2, passpoint.valueCase);
    assertEquals(List.of("first profile", "second profile"), ((StringArrayValue) passpoint.value).strings);
    assertEquals(-7, ((ConfigEntry) items.get(1)).value);
    assertEquals(true, ((ConfigEntry) items.get(2)).value);
    assertEquals(false, parsed.isMutable());
    assertEquals(Arrays.toString(bytes), Arrays.toString(parsed.toByteArray()));
  }

  @Test
  public void damagedCarrierConfigThrowsTheInvalidMessageException() {
    byte[] bytes = carrierConfig();

    assertThrows(InvalidProtoException.class, () -> load(Arrays.copyOf(bytes, bytes.length - 1)));
    bytes[0] = (byte) 0x0f; // field 1 with wire type 7, which does not exist
    assertThrows(InvalidProtoException.class, () -> load(bytes));
  }
}
