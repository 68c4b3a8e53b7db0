/*
 * Fetches an OpenAPI specification over HTTP. It calls the RestClient's get with a request for the
 * configured endpoint path, and it closes that client when it is itself closed.
 */
package almero.connector.openapi.client;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import almero.connector.commons.http.client.RestClient;
import almero.connector.commons.http.client.RestRequest;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.openapi.client.model.ImmutableSpecification;
import almero.connector.openapi.client.model.Specification;

public class OpenApiRestClient implements OpenApiClient {
    private static final SimpleLogger log = SimpleLogger.of(OpenApiRestClient.class);
    private final @NotNull RestClient client;
    private final @NotNull String endpoint;

    public OpenApiRestClient(@NotNull RestClient client, @NotNull final String endpoint) {
        this.client = client;
        this.endpoint = endpoint;
    }

    @Override
    public @NotNull Optional<Specification> getSpecification(@NotNull TracingContext ctx) {
    	log.entry("openapi_get_specification_with_api").context(ctx).with("endpoint", this.endpoint).info();
        // The anonymous TypeReference subclass keeps the generic target type at runtime, so
        // Jackson can bind the body to ImmutableSpecification; a null result becomes an empty
        // Optional.
        return Optional.ofNullable(this.client.get(RestRequest.builder(new TypeReference<ImmutableSpecification>() {})
                .ctx(ctx)
                .path(this.endpoint)
                .build()));
    }

    @Override
    public void close() {
        // A failure while closing the underlying client is logged rather than rethrown, which
        // keeps this close in line with the interface's close that declares no checked exception.
        try {
            this.client.close();
        } catch (IOException inner) {
            log.entry("openapi_client_close_failed").error(inner);
        }
    }
}
