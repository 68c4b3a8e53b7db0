// Stand-in for the connector platform's SDK: a connector that lists datasets and extracts them.
package almero.connector.jdk;

import java.util.Iterator;

import almero.connector.source.SourceItem;
import almero.connector.source.SourcePath;
import almero.connector.source.ZeePath;

public abstract class JDatasetCollect {
    public abstract Iterator<SourcePath> doInventory();

    public abstract Iterable<SourceItem> doExtractItems(ZeePath path);

    public abstract void close();
}
