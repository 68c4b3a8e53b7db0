/*
 * Wraps the schema of an application/json body; the schema attribute is not nullable, unlike the
 * others in this model.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableJsonAppResponse.class)
@JsonDeserialize(as = ImmutableJsonAppResponse.class)
@ImmutablePojo
@Value.Immutable
public interface JsonAppResponse {
    Schema getSchema();
}
