/*
 * A report stage bound to the global app state scope that forwards each dispatch to a ThreadStage
 * and then a MemoryStage, in that fixed order, passing both the same builder and report type.
 */
package app.mlite;

public final class FileCollector implements ReportStage {
   public final StateScope state;
   public final ReportStage[] stages;

   public FileCollector() {
      StateScope scope = StateScope.GLOBAL_APP_STATE;
      ReportStage[] children = new ReportStage[]{new ThreadStage(), new MemoryStage()};
      this.state = scope;
      this.stages = children;
   }

   @Override
   public final StateScope getState() {
      return this.state;
   }

   @Override
   public final void dispatch(ReportBuilder builder, ReportType type) {
      ReportStage[] children = this.stages;

      for (ReportStage stage : children) {
         stage.dispatch(builder, type);
      }

   }
}
