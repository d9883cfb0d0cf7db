/*
 * Adds a public, mutable name field to BaseRecord.
 */
package app.mlite;

public final class ReportRecord
   extends BaseRecord
{
   public String name;
}
