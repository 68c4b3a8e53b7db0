/*
 * Media-type map of a response body, reduced to its "application/json" entry.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableContent.class)
@JsonDeserialize(as = ImmutableContent.class)
@ImmutablePojo
@Value.Immutable
public interface Content {
    /**
     * The explicit JSON name is needed because the key contains a slash; the value is null when
     * the response declares no JSON media type.
     */
    @JsonProperty("application/json") @Nullable JsonAppResponse getApplicationJson();
}
