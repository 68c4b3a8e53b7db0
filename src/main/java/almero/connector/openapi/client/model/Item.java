package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

/**
 * Element type of an array, given as a "$ref" reference or as a primitive type.
 */
@JsonSerialize(as = ImmutableItem.class)
@JsonDeserialize(as = ImmutableItem.class)
@ImmutablePojo
@Value.Immutable
public interface Item {
    @JsonProperty("$ref") @Nullable String getReference();
    @Nullable String getType();
}
