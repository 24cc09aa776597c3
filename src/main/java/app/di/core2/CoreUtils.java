package app.di.core2;

public final class CoreUtils {
    /**
     * Integer overflow wraps silently. For example, value 7, addend 1 and multiplier 31 give 248.
     */
    public static final int combineHash(int value, int addend, int multiplier) {
        return (Integer.hashCode(value) + addend) * multiplier;
    }

    /**
     * A null value prints as "null". For example, "a", true and "b" give "atrueb".
     */
    public static final String concat(String prefix, Boolean value, String suffix) {
        return prefix + value + suffix;
    }

    // Wraps the definition in an instance factory and registers it with the module.
    public static final zp.d_2 createDefinition(xp.a_2 definition, bq.a_2 moduleDeclaration) {
        zp.d_2 instanceFactory = new zp.d_2<>(definition);
        moduleDeclaration.a(instanceFactory);
        return instanceFactory;
    }
}
