/*
 * Flattens a set of library versions into one space-separated string once, at construction, and
 * keeps it alongside a version provider.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

/** Space-separated "name/version" list of {@link LibraryVersion}s together with a version provider. */
public final class LibraryVersionSet {

  public final String libraryVersions;
  public final VersionProvider provider;

  public LibraryVersionSet(Set<LibraryVersion> versions, VersionProvider provider) {
    this.libraryVersions = toVersionString(versions);
    this.provider = provider;
  }

  /**
   * Entries come in the set's iteration order; a set holding a/1 and b/2 gives "a/1 b/2", and an
   * empty set yields no text.
   */
  public static String toVersionString(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.libraryName);
      sb.append('/');
      sb.append(libraryVersion.version);
      // A space is added only when another entry follows, so there is no trailing separator.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
