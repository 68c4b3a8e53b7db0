// Stand-in for the connector platform's SDK: a logger of events with key=value pairs, one line to stderr each.
package almero.connector.commons.log;

import java.util.function.Function;

public final class SimpleLogger {
    private final String name;

    private SimpleLogger(String name) {
        this.name = name;
    }

    public static SimpleLogger of(Class<?> type) {
        return new SimpleLogger(type.getSimpleName());
    }

    public Entry entry(String event) {
        return new Entry(event);
    }

    public final class Entry {
        private final StringBuilder line;

        private Entry(String event) {
            line = new StringBuilder(event);
        }

        public Entry context(TracingContext ctx) {
            return with("ctx", "[" + ctx + "]");
        }

        public Entry with(String key, Object value) {
            line.append(' ').append(key).append('=').append(value);
            return this;
        }

        public void debug() {
            print("DEBUG");
        }

        public void info() {
            print("INFO");
        }

        public void warn() {
            print("WARN");
        }

        public void error() {
            print("ERROR");
        }

        public void error(Throwable error) {
            with("error", error).error();
        }

        public <E extends Throwable> E exception(Function<String, E> factory) {
            return factory.apply(line.toString());
        }

        private void print(String level) {
            System.err.println(level + " " + name + " " + line);
        }
    }
}
