/*
 * The info block of a specification: title and version are required, while description may be
 * null.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableInformation.class)
@JsonDeserialize(as = ImmutableInformation.class)
@ImmutablePojo
@Value.Immutable
public interface Information {
    /**
     * This is the API's own version, distinct from the "openapi" format version held by
     * Specification.
     */
    String getVersion();
    String getTitle();
    @Nullable String getDescription();
}
