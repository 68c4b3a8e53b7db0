/*
 * One response of an operation, keyed by status code in Endpoint; content is null for a response
 * without a body, such as a typical 204.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableResponse.class)
@JsonDeserialize(as = ImmutableResponse.class)
@ImmutablePojo
@Value.Immutable
public interface Response {
    @Nullable String getDescription();
    @Nullable Content getContent();
}
