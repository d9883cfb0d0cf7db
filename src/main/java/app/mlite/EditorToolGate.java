package app.mlite;

import android.content.Context;

/** The on/off state of one media editor tool plugin, read once from its kill switch and kept. */
public abstract class EditorToolGate {
    public final Context context;
    public final ExperienceTracer tracer;
    public Object flag;

    protected EditorToolGate(Context context) {
        this.tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
    }

    /** The tools are on unless their kill switch turns them off; the answer is kept per gate. */
    protected static boolean resolve(EditorToolGate gate, String implementation, String spec, String killSwitch) {
        if (gate.flag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer tracer = gate.tracer;
            tracer.beginMethod(implementation, spec);
            try {
                ExperienceRegistry.nextId.getAndIncrement();
                tracer.beginKillSwitch(killSwitch);
                try {
                    gate.flag = ExperienceRegistry.lock;
                } finally {
                    tracer.endKillSwitch();
                }
            } catch (RuntimeException e) {
                gate.flag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }
        return gate.flag != ExperienceRegistry.secondaryLock;
    }
}
