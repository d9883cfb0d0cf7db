/*
 * Maps a folder name to a number: inbox 1, pending 2, other 3, archived 4, anything else 0.
 */
package app.mlite;

import java.util.Locale;

public final class FolderTypeParser {

  public static int parseFolderType(String folderType) {
    // Lowercasing with Locale.ROOT makes "INBOX" give 1 under any device locale. A null name
    // throws.
    switch (folderType.toLowerCase(Locale.ROOT)) {
      case "inbox": return 1;
      case "pending": return 2;
      case "other": return 3;
      case "archived": return 4;
      default: return 0;
    }
  }
}
