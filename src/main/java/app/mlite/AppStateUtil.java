package app.mlite;

/**
 * Provides helper methods to get information about given App State.
 */
public final class AppStateUtil {
  /**
   * Merge native app state symbol with the java app state symbol.
   *
   * @param curSymbol the current symbol
   * @param nativeSymbol the symbol written by native code
   * @param javaSymbol the symbol written by java code
   */
  public static char mergeStateSymbol(char curSymbol, char nativeSymbol, char javaSymbol) {
    // When the native symbol tells nothing, the Java symbol takes precedence.
    if (nativeSymbol == AppStateSymbol.NO_STATUS.getSymbol()
        || nativeSymbol == AppStateSymbol.INITIAL.getSymbol()) {
      // Java's symbol wins only when it says something beyond NO_STATUS or INITIAL.
      if (javaSymbol != AppStateSymbol.NO_STATUS.getSymbol()
          && javaSymbol != AppStateSymbol.INITIAL.getSymbol()) {
        return javaSymbol;
      }
      // java & native symbols do not tell anything, let's rely on curSymbol
      return curSymbol;
    }

    // Both the Java and native checks run before falling back to the native symbol.
    if (nativeSymbol == AppStateSymbol.SELF_SIGKILL.getSymbol()
        && curSymbol == AppStateSymbol.JAVA_CRASH.getSymbol()) {
      // A self kill after a java crash keeps the java crash symbol.
      return curSymbol;
    }

    // A native SIGQUIT ANR symbol does not replace a current ANR or java crash symbol.
    if ((curSymbol == AppStateSymbol.ANR_AM_CONFIRMED.getSymbol()
        || curSymbol == AppStateSymbol.ANR_AM_CONFIRMED_MT_UNBLOCKED.getSymbol()
        || curSymbol == AppStateSymbol.ANR.getSymbol()
        || curSymbol == AppStateSymbol.ANR_RECOVERED.getSymbol()
        || curSymbol == AppStateSymbol.ANR_MT_UNBLOCKED.getSymbol()
        || curSymbol == AppStateSymbol.ANR_SIGQUIT.getSymbol()
        || curSymbol == AppStateSymbol.ANR_AM_EXPIRED.getSymbol()
        || curSymbol == AppStateSymbol.JAVA_CRASH.getSymbol())
        && (nativeSymbol == AppStateSymbol.ANR_SIGQUIT_NATIVE.getSymbol())) {
      // Any ANR or Java crash state already recorded outranks a native SIGQUIT report.
      return curSymbol;
    }

    // In every other case, the native symbol replaces the current one.
    return nativeSymbol;
  }

  /**
   * Checks if given state symbol corresponds to foreground state.
   */
  public static boolean isForegroundSymbol(char status_symbol) {
    // Paused still counts as foreground.
    return ActivityState.ACTIVITY_RESUMED.getLogSymbol() == status_symbol
        || ActivityState.ACTIVITY_CREATED.getLogSymbol() == status_symbol
        || ActivityState.ACTIVITY_STARTED.getLogSymbol() == status_symbol
        || ActivityState.ACTIVITY_PAUSED.getLogSymbol() == status_symbol
        || ActivityState.IN_FOREGROUND.getLogSymbol() == status_symbol;
  }

  /**
   * Determines if given app state symbol is of a given crash type.
   */
  public static boolean hasCrashType(char status_symbol, CrashType type) {
    // A linear search; a char matching no AppStateSymbol gives false, even when type is NONE.
    for (AppStateSymbol sym : AppStateSymbol.values()) {
      if (sym.getSymbol() == status_symbol) {
        return sym.getCrashType() == type;
      }
    }
    return false;
  }
}
