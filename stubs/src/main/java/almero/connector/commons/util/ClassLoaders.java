// Stand-in for the connector platform's SDK: runs code with the SDK's own class loader as the context class loader.
package almero.connector.commons.util;

import java.util.function.Supplier;

public final class ClassLoaders {
    private ClassLoaders() {
    }

    public static <T> T fixContextClassLoader(Supplier<T> action) {
        final Thread thread = Thread.currentThread();
        final ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(ClassLoaders.class.getClassLoader());
        try {
            return action.get();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }
}
