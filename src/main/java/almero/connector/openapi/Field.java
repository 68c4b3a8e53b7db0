package almero.connector.openapi;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

/**
 * One extracted field before it becomes a source field. Nullable holds the text of the
 * specification's "nullable", for example "true".
 */
@ImmutablePojo
@Value.Immutable
public interface Field {
    String getName();
    /**
     * Null for a property that gives no type, for example one made of "oneOf".
     */
    @Nullable String getType();
    /**
     * The type unless another native type is set, as a struct field sets its model's name.
     */
    @Value.Default
    @Nullable
    default String getNativeType() {
        // Immutables uses this default only when the builder sets no native type, so a field with
        // neither a type nor a native type gives null.
        return getType();
    }
    @Nullable String getDescription();
    @Nullable String getNullable();

    static ImmutableField.Builder builder() {
        return ImmutableField.builder();
    }
}
