/*
 * A named entry of components.schemas. Besides the ObjectSchema fields, it may list allOf parts,
 * and each part is an inline schema or a "$ref" to another component.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableSchemas.class)
@JsonDeserialize(as = ImmutableSchemas.class)
@ImmutablePojo
@Value.Immutable
public interface Schemas extends ObjectSchema {
    @Nullable List<AllOf> getAllOf();
}
