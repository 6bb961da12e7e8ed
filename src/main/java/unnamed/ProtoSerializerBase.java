/*
 * Serializer whose subclasses supply a default message and extension registry.
 */
package unnamed;

public abstract class ProtoSerializerBase implements Serializer {
   public abstract ExtensionLookup getExtensionRegistry();

   public abstract MessageLite getDefaultValue();
}
