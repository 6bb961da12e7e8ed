// Stand-in for Play services' API manager connection holding its Api.Client.
package unnamed;

public final class bbp {
    public final baf b;

    public bbp(baf client) {
        this.b = client;
    }
}
