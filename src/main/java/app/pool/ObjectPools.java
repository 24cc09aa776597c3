/*
 * Wraps a size-limited pool so acquire creates an object through a factory when the pool has none,
 * and release runs a resetter before handing the object back. For Poolable objects, the inPool
 * flag of their pool state is cleared on acquire and set on release, so an object can tell whether
 * it is currently pooled.
 */
package app.pool;

import android.util.Log;

import pools.LimitedPool;
import pools.Pool;

public final class ObjectPools {
    /**
     * Shared resetter that leaves objects unchanged; createPool uses it, so released objects keep
     * their state.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Factory<T> {
        T create();
    }

    public static final class ResettablePool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public ResettablePool(Pool<T> pool2, Factory<T> factory2, Resetter<T> resetter2) {
            this.pool = pool2;
            this.factory = factory2;
            this.resetter = resetter2;
        }

        @Override
        public T acquire() {
            // A null result means the pool is empty, so a new instance comes from the factory
            // instead.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so new instances are logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools",
                            android.support.v4.media.c_2.d("Created new ").append(result.getClass()).toString());
                }
            }
            // Cleared for every object handed out, whether it was reused or newly created.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            // The resetter runs after the flag is set and before the object goes back, and the
            // pool's own release result is returned unchanged.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        // Caps stored objects at maxPoolSize and does no reset on release.
        return new ResettablePool<>(new LimitedPool<>(maxPoolSize), factory, (Resetter<T>) noOpResetter);
    }
}
