/*
 * Immutable pair of a name and an enabled flag; the package-private constructor means only code in
 * this package can create one.
 */
package unnamed;

public final class NamedOption {
    private final String name;
    private final boolean enabled;

    NamedOption(final String name, final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
