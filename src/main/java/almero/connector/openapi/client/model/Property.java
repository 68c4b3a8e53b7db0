/*
 * Describes one schema property. It is given either as a "$ref" to another schema or by type and
 * format, with allOf for composed properties.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableProperty.class)
@JsonDeserialize(as = ImmutableProperty.class)
@ImmutablePojo
@Value.Immutable
public interface Property {
    /**
     * Set for array properties to name the element type, for example {"type": "string"} or a
     * "$ref".
     */
    @JsonProperty("items") @Nullable Item getItems();
    @JsonProperty("allOf") @Nullable List<AllOf> getAllOf();

    @JsonProperty("$ref") @Nullable String getReference();
    @Nullable String getType();
    @Nullable String getFormat();
    @Nullable String getNullable();
    @Nullable String getDescription();
}
