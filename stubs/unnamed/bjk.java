// Stand-in for Play services' Task as the activity recognition client returns it.
package unnamed;

public interface bjk {
    bjk j(bjh listener);

    bjk h(bjg listener);
}
