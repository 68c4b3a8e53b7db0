package almero.connector.openapi;

import java.util.List;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;
import almero.connector.source.SourcePath;
import almero.connector.source.ZeePath;

/**
 * A reference to one dataset by its component name. Its path has one segment, that name, and
 * {@link #of(ZeePath)} reads such a path back.
 */
@ImmutablePojo
@Value.Immutable
public interface ItemRef {
    String getName();

    static ImmutableItemRef.Builder builder() {
        return ImmutableItemRef.builder();
    }

    /**
     * Any path but one of a single segment names no dataset and is rejected.
     */
    static ItemRef of(ZeePath path) {
        if (path.segments().size() != 1) {
            throw new IllegalArgumentException("openapi_not_a_dataset_path: " + path);
        }
        // The one segment becomes the name, so of(ref.toZeePath()) gives back a reference equal to
        // ref.
        return builder().name(path.segments().get(0)).build();
    }

    default ZeePath toZeePath() {
        // This is the one-segment path that of() accepts, for example "Pet" gives the path /Pet.
        return new ZeePath(List.of(getName()));
    }

    default SourcePath toSourcePath() {
        return new SourcePath(toZeePath());
    }
}
