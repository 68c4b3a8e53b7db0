/*
 * Root of a parsed OpenAPI document, the type both clients return. It holds the format version,
 * the info block, the servers, the path map keyed by URL template, and the components.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableSpecification.class)
@JsonDeserialize(as = ImmutableSpecification.class)
@ImmutablePojo
@Value.Immutable
public interface Specification {
    /**
     * The "openapi" key holds the document format version, not the API version found in info.
     */
    @JsonProperty("openapi") String getVersion();
    @JsonProperty("info") Information getInfo();
    @JsonProperty("servers") List<Server> getServers();
    @JsonProperty("paths") Map<String, Path> getPaths();
    @JsonProperty("components") Components getComponents();
}
