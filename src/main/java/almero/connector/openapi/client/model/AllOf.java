/*
 * One part of an OpenAPI allOf composition, carrying the ObjectSchema fields plus a "$ref"
 * pointer, which is null when the part is inline. Jackson binds it through ImmutableAllOf.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableAllOf.class)
@JsonDeserialize(as = ImmutableAllOf.class)
@ImmutablePojo
@Value.Immutable
public interface AllOf extends ObjectSchema {
    @JsonProperty("$ref") @Nullable String getReference();
}
