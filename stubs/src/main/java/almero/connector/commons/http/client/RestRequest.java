// Stand-in for the connector platform's SDK: a GET request, its path under the API endpoint and the type its body
// is bound to.
package almero.connector.commons.http.client;

import com.fasterxml.jackson.core.type.TypeReference;

import almero.connector.commons.log.TracingContext;

public record RestRequest<T>(TypeReference<T> type, TracingContext ctx, String path) {
    public static <T> Builder<T> builder(TypeReference<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final TypeReference<T> type;
        private TracingContext ctx;
        private String path = "";

        private Builder(TypeReference<T> type) {
            this.type = type;
        }

        public Builder<T> ctx(TracingContext ctx) {
            this.ctx = ctx;
            return this;
        }

        public Builder<T> path(String path) {
            this.path = path;
            return this;
        }

        public RestRequest<T> build() {
            return new RestRequest<>(type, ctx, path);
        }
    }
}
