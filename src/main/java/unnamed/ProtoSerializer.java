/*
 * Value holder pairing a default message with an extension registry, both required to be non-null.
 * It exposes them through ProtoSerializerBase and bases equality, hashing and text on them.
 */
package unnamed;

public final class ProtoSerializer extends ProtoSerializerBase {
   public final MessageLite defaultValue;
   private final ExtensionLookup extensionRegistry;

   @Override
   public final ExtensionLookup getExtensionRegistry() {
      return this.extensionRegistry;
   }

   @Override
   public final MessageLite getDefaultValue() {
      return this.defaultValue;
   }

   public ProtoSerializer(final MessageLite defaultValue, final ExtensionLookup extensionRegistryLite) {
      // defaultValue is checked first, so when both arguments are null the message names
      // defaultValue.
      if (defaultValue == null) {
         throw new NullPointerException("Null defaultValue");
      } else {
         this.defaultValue = defaultValue;
         if (extensionRegistryLite == null) {
            throw new NullPointerException("Null extensionRegistryLite");
         } else {
            this.extensionRegistry = extensionRegistryLite;
         }
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         // Equality accepts any ProtoSerializerBase whose two accessors return equal values, not
         // only this class.
         if (o instanceof ProtoSerializerBase) {
            ProtoSerializerBase other = (ProtoSerializerBase)o;
            if (this.defaultValue.equals(other.getDefaultValue()) && this.extensionRegistry.equals(other.getExtensionRegistry())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int defaultHash = this.defaultValue.hashCode();
      // * binds tighter than ^, so this computes ((defaultHash ^ 1000003) * 1000003) ^
      // registryHash with int wraparound; two zero hashes give -721379959.
      return (defaultHash ^ 1000003) * 1000003 ^ this.extensionRegistry.hashCode();
   }

   @Override
   public final String toString() {
      String defaultText = this.defaultValue.toString();
      String registryText = this.extensionRegistry.toString();
      return "ProtoSerializer{defaultValue=" + defaultText + ", extensionRegistryLite=" + registryText + "}";
   }
}
