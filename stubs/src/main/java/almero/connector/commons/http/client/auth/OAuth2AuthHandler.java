// Stand-in for the connector platform's SDK, a plain stand-in for an OAuth2 sign-in service: it holds its
// configuration and changes nothing on the request.
package almero.connector.commons.http.client.auth;

import java.net.http.HttpRequest;
import java.util.function.Consumer;

import almero.connector.jdk.PropertyValueMap;

public record OAuth2AuthHandler(PropertyValueMap configuration) implements Consumer<HttpRequest.Builder> {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void accept(HttpRequest.Builder request) {
    }

    public static final class Builder {
        private PropertyValueMap configuration = PropertyValueMap.create();

        public Builder configuration(PropertyValueMap configuration) {
            this.configuration = configuration;
            return this;
        }

        public OAuth2AuthHandler build() {
            return new OAuth2AuthHandler(configuration);
        }
    }
}
