/*
 * Holds the reusable component schemas, keyed by schema name, which is how "$ref" strings such as
 * "#/components/schemas/Pet" reach them.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableComponents.class)
@JsonDeserialize(as = ImmutableComponents.class)
@ImmutablePojo
@Value.Immutable
public interface Components {
    Map<String, Schemas> getSchemas();
}
