// Stand-in for the connector platform's SDK: parses a path, then processes it; a failure of either is logged and
// gives the default result.
package almero.connector.commons.zeepath;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.source.ZeePath;

public final class ZeePathProcessor<T, R> {
    private static final SimpleLogger log = SimpleLogger.of(ZeePathProcessor.class);
    private final Builder<T, R> parts;

    private ZeePathProcessor(Builder<T, R> parts) {
        this.parts = parts;
    }

    public static Builder<Object, Object> builder(String name) {
        return new Builder<>(name, null, null, null);
    }

    public R process(TracingContext ctx, ZeePath path) {
        try {
            return parts.processor().apply(ctx, parts.parser().apply(path));
        } catch (RuntimeException e) {
            log.entry(parts.name() + "_failed").context(ctx).error(e);
            return parts.defaultResult().get();
        }
    }

    public record Builder<T, R>(String name, Function<ZeePath, T> parser, BiFunction<TracingContext, T, R> processor,
                                Supplier<R> defaultResult) {
        public <U> Builder<U, R> parser(Function<ZeePath, U> parser) {
            return new Builder<>(name, parser, null, null);
        }

        public <S> Builder<T, S> processor(BiFunction<TracingContext, T, S> processor) {
            return new Builder<>(name, parser, processor, null);
        }

        public Builder<T, R> defaultResult(Supplier<R> defaultResult) {
            return new Builder<>(name, parser, processor, defaultResult);
        }

        public ZeePathProcessor<T, R> build() {
            return new ZeePathProcessor<>(this);
        }
    }
}
