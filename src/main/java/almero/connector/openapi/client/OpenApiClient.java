/*
 * Contract for getting a specification under a tracing context. close defaults to a no-op and
 * declares no checked exception, so try-with-resources needs no catch.
 */
package almero.connector.openapi.client;

import java.io.Closeable;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import almero.connector.commons.log.TracingContext;
import almero.connector.openapi.client.model.Specification;

public interface OpenApiClient extends Closeable {
    @NotNull Optional<Specification> getSpecification(@NotNull TracingContext ctx);
    @Override
    default void close() { }
}
