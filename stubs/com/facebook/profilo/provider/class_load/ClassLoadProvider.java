// Stand-in for outside code (Profilo): a trace provider that records nothing without the native tracer.
package com.facebook.profilo.provider.class_load;

import app.mlite.ProfiloProvider;

public final class ClassLoadProvider extends ProfiloProvider {
}
