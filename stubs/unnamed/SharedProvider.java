// Stand-in for the injection library's provider of an absent optional binding: hands out the absent optional.
package unnamed;

public final class SharedProvider {
    public static final FieldProviderHolder INSTANCE = new FieldProviderHolder(AbsentOptional.INSTANCE);

    private SharedProvider() {}
}
