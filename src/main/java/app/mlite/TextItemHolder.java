/*
 * Holds an integer index with a title and a summary text, all fixed at construction. ItemBuilder
 * uses the index as the key for rejecting duplicates.
 */
package app.mlite;

public final class TextItemHolder {
  public final int index;
  public final CharSequence title;
  public final CharSequence summary;

  public TextItemHolder(int i, CharSequence charSequence, CharSequence summary) {
    this.index = i;
    this.title = charSequence;
    this.summary = summary;
  }
}
