// Stand-in for outside code (Profilo): a trace provider that records nothing without the native tracer.
package com.facebook.profilo.provider.systemcounters;

import app.mlite.ProfiloProvider;

public final class SystemCounterThread extends ProfiloProvider {
}
