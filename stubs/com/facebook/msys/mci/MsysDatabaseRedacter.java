// Stand-in for outside code (msys): marks a helper that copies an engine database with personal data removed (for bug reports).
package com.facebook.msys.mci;

public interface MsysDatabaseRedacter {
}
