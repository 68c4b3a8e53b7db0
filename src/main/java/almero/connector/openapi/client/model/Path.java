/*
 * One entry of the specification's path map that keeps only the operation under the "get" key.
 * getEndpoint is null when the path defines no get operation.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutablePath.class)
@JsonDeserialize(as = ImmutablePath.class)
@ImmutablePojo
@Value.Immutable
public interface Path {
    @JsonProperty("get") @Nullable Endpoint getEndpoint();
}
