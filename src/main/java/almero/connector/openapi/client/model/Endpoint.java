/*
 * One operation under a path, with its description, operationId and the responses it can return.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableEndpoint.class)
@JsonDeserialize(as = ImmutableEndpoint.class)
@ImmutablePojo
@Value.Immutable
public interface Endpoint {
    @JsonProperty("description") @Nullable String getEndpointDescription();
    @JsonProperty("operationId") @Nullable String getOperationId();
    /**
     * Keys are response codes as strings, such as "200" or "default", because OpenAPI keys
     * responses that way.
     */
    @JsonProperty("responses") Map<String, Response> getResponses();
}
