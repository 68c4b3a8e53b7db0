// Stand-in for the connector platform's SDK, a plain stand-in: the platform's proxy settings. It holds the
// configuration it is given and changes nothing on a request.
package almero.connector.commons.proxy;

import almero.connector.jdk.PropertyValueMap;

public record Proxy(PropertyValueMap configuration) {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PropertyValueMap configuration = PropertyValueMap.create();

        public Builder configuration(PropertyValueMap configuration) {
            this.configuration = configuration;
            return this;
        }

        public Proxy build() {
            return new Proxy(configuration);
        }
    }
}
