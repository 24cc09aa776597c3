/*
 * Holds two helpers. concat chains three values into a StringBuilder. declareDefinition indexes a
 * bean definition in a module under its primary type as a factory, so each lookup gets a new
 * instance.
 */
package app.di;

// (the unidentified jo.k_2 parameter is taken as Object)
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class ModuleDsl {
    public static StringBuilder concat(String prefix, Object value, String suffix) {
        // For example, concat("id=", 7, ";") holds "id=7;", and a null value appends "null". The
        // builder is returned unfinished, so callers can keep appending.
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static final void declareDefinition(BeanDefinition beanDefinition, Module moduleDeclaration) {
        moduleDeclaration.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
    }
}
