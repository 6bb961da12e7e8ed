// Stand-in for the injection library's provider interface under another build's name.
package unnamed;

public interface dwq extends dcn {
}
