// Stand-in for the injection library's provider/factory interface under the name some generated classes implement.
package unnamed;

public interface InstanceProvider extends ProviderHolder {
}
