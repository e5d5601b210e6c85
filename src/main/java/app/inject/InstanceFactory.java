package app.inject;

/**
 * The marker that the generated provider modules implement (Dagger's factory marker under the
 * package the modules import it from): a module is only a holder of static providers.
 */
public interface InstanceFactory {
}
