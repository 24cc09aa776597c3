/*
 * Small helpers shared by the Koin module definitions, plus hash and string building helpers.
 */
package app.di.core2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class CoreUtils {
    public static final int combineHash(int value, int addend, int multiplier) {
        // Example: value 2, addend 3, multiplier 31 gives (2 + 3) * 31 = 155; int overflow wraps
        // around.
        return (Integer.hashCode(value) + addend) * multiplier;
    }

    public static final String concat(String prefix, Boolean value, String suffix) {
        // A null value is appended as the text null.
        return prefix + value + suffix;
    }

    // Wraps the definition in an instance factory and registers it with the module.
    public static final SingleInstanceFactory createDefinition(BeanDefinition definition, Module moduleDeclaration) {
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(definition);
        moduleDeclaration.indexPrimaryType(instanceFactory);
        return instanceFactory;
    }
}
