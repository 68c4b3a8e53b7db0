// Stand-in for the connector platform's SDK: the platform's data types.
package almero.connector.jdk;

public enum JDataType {
    String, Integer, Long, Float, Double, Byte, Short, Binary, Date, Struct, Boolean, Unknown
}
