/*
 * Splits each scope path on ">>>" so that fewer segments sort first: "a>>>b" comes before
 * "a>>>b>>>c".
 */
package mortar.bundler;

import java.util.Comparator;

/** Orders services by scope depth first, then by path segments. */
class BundleServiceComparator implements Comparator<BundleService> {
  @Override public int compare(BundleService bs1, BundleService bs2) {
    int comparing;
    String path1[] = bs1.scope.getPath().split(">>>");
    String path2[] = bs2.scope.getPath().split(">>>");

    if (path1.length == path2.length) {
      for (int i = 0, length = path1.length; i < length; ++i) {
        // Paths of equal depth are ordered by their first differing segment, so "a>>>b" comes
        // before "a>>>c".
        comparing = path1[i].compareTo(path2[i]);

        if (comparing != 0) {
          return comparing;
        }
      }

      return 0;
    }

    return (path1.length < path2.length) ? -1 : 1;
  }
}
