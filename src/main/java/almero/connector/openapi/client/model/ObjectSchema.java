/*
 * Fields shared by AllOf and Schemas, which both extend it; it carries no Jackson annotations of
 * its own.
 */
package almero.connector.openapi.client.model;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ObjectSchema {
    @Nullable String getType();
    @Nullable List<String> getRequired();
    @Nullable Map<String, Property> getProperties();
    @Nullable String getDescription();
}
