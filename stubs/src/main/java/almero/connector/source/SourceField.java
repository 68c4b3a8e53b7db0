// Stand-in for the connector platform's SDK: one field of a collected dataset.
package almero.connector.source;

import almero.connector.jdk.JDataType;

public record SourceField(String name, String key, int nativeIndex, String nativeType, JDataType dataType,
                          boolean multivalued, boolean nullable, String description) {
}
