/*
 * Schema of a JSON response body: an inline object with properties, an array whose element comes
 * from items, or a "$ref" such as "#/components/schemas/Pet".
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableSchema.class)
@JsonDeserialize(as = ImmutableSchema.class)
@ImmutablePojo
@Value.Immutable
public interface Schema {
    @Nullable Map<String, Property> getProperties();
    @Nullable String getType();
    @Nullable Item getItems();
    @JsonProperty("$ref") @Nullable String getReference();
}
