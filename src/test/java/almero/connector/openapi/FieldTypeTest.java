/*
 * Checks that FieldType.of turns a type name into a JDataType without regard to letter case, with
 * one name tried for each of eleven data types, for example "VarChar" to String and "INT64" to
 * Long, and that a name it does not know gives Unknown.
 */
package almero.connector.openapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import almero.connector.jdk.JDataType;

class FieldTypeTest {
    @Test
    void mapsEachGroupIgnoringCaseAndUnknownNamesToUnknown() {
        assertEquals(JDataType.String, FieldType.of("VarChar"));
        assertEquals(JDataType.Integer, FieldType.of("int32"));
        assertEquals(JDataType.Long, FieldType.of("INT64"));
        assertEquals(JDataType.Float, FieldType.of("currency"));
        assertEquals(JDataType.Double, FieldType.of("number"));
        assertEquals(JDataType.Byte, FieldType.of("int8"));
        assertEquals(JDataType.Short, FieldType.of("int16"));
        assertEquals(JDataType.Binary, FieldType.of("binary"));
        assertEquals(JDataType.Date, FieldType.of("DateTime"));
        assertEquals(JDataType.Struct, FieldType.of("struct"));
        assertEquals(JDataType.Boolean, FieldType.of("Boolean"));
        // The whole text "array<Tag>" is not a known name, so it gives Unknown; the connector test
        // expects the same data type for its array fields photoUrls and tags.
        assertEquals(JDataType.Unknown, FieldType.of("array<Tag>"));
    }
}
