package app.util.provider;

/**
 * A simple interface for resolving instances.
 */
public interface Resolver {

	/**
	 * Supplies the instance; any caching or scoping is up to each Resolver implementation.
	 */
	interface Provider<T> {
		/**
		 * Provides an instance
		 *
		 * @return the instance
		 */
		T provide();
	}

	/**
	 * Use the provider to obtain an instance
	 *
	 * @param provider the provider
	 * @param <T> instance type
	 * @return the instance
	 */
	<T> T resolve(Provider<T> provider);
}
