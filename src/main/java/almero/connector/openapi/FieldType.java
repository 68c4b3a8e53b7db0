package almero.connector.openapi;

import java.util.Locale;

import almero.connector.jdk.JDataType;

/**
 * List the Openapi data types with the associated Almero data types in order to match them
 */
public class FieldType {
    /**
     * Matching ignores case and uses the root locale, so "DateTime" and "INT64" map like their
     * lowercase forms under any default locale. A null type, like any name not listed, maps to
     * Unknown.
     */
    public static JDataType of(String type) {
        switch (String.valueOf(type).toLowerCase(Locale.ROOT)) {
            case "string":
            case "text":
            case "varchar":
                return JDataType.String;
            case "int32":
            case "int":
            case "integer":
                return JDataType.Integer;
            case "int64":
                return JDataType.Long;
            case "decimal":
            case "currency":
            case "percentage":
                return JDataType.Float;
            case "double":
            case "number":
                return JDataType.Double;
            case "byte":
            case "int8":
                return JDataType.Byte;
            case "int16":
                return JDataType.Short;
            case "binary":
                return JDataType.Binary;
            case "datetime":
                return JDataType.Date;
            case "struct":
                return JDataType.Struct;
            case "boolean":
                return JDataType.Boolean;
            default:
                return JDataType.Unknown;
        }
    }
}
