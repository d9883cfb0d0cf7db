package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashSet;

/** A set of thread keys. */
public final class ThreadKeySet extends HashSet<ThreadKey> {
}
