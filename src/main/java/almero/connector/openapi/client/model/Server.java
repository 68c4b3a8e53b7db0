/*
 * One server entry. url is required, so ImmutableServer's builder throws IllegalStateException
 * when an entry has no url.
 */
package almero.connector.openapi.client.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;

@JsonSerialize(as = ImmutableServer.class)
@JsonDeserialize(as = ImmutableServer.class)
@ImmutablePojo
@Value.Immutable
public interface Server {
    String getUrl();
}
