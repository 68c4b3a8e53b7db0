package almero.connector.openapi.client.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Server}.
 * <p>
 * This class is immutable and thread-safe.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableServer.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "Server", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableServer implements Server {
  private final String url;

  private ImmutableServer(String url) {
    this.url = url;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Server#getUrl() url} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableServer withUrl(String value) {
    String newValue = Objects.requireNonNull(value, "url");
    if (this.url.equals(newValue)) return this;
    return new ImmutableServer(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableServer} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableServer
        && equalTo(0, (ImmutableServer) another);
  }

  private boolean equalTo(int synthetic, ImmutableServer another) {
    return url.equals(another.url);
  }

  /**
   * Computes a hash code from attributes: {@code url}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + url.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Server} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Server{"
        + "url=" + url
        + "}";
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Server", generator = "Immutables")
  static final class Json implements Server {
    @Nullable String url;
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @Override
    public String getUrl() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableServer fromJson(Json json) {
    Builder builder = ImmutableServer.builder();
    if (json.url != null) {
      builder.url(json.url);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Server} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Server instance
   */
  public static ImmutableServer copyOf(Server instance) {
    if (instance instanceof ImmutableServer) {
      return (ImmutableServer) instance;
    }
    return ImmutableServer.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableServer ImmutableServer}.
   * <pre>
   * ImmutableServer.builder()
   *    .url(String) // required {@link Server#getUrl() url}
   *    .build();
   * </pre>
   * @return A new ImmutableServer builder
   */
  public static ImmutableServer.Builder builder() {
    return new ImmutableServer.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableServer ImmutableServer}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Server", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_URL = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String url;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Server} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Server instance) {
      Objects.requireNonNull(instance, "instance");
      url(instance.getUrl());
      return this;
    }

    /**
     * Initializes the value for the {@link Server#getUrl() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("url")
    public final Builder url(String url) {
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableServer ImmutableServer}.
     * @return An immutable instance of Server
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableServer build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableServer(url);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 0x1L) != 0) attributes.add("url");
      return "Cannot build Server, some of required attributes are not set " + attributes;
    }
  }
}
