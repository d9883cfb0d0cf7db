/*
 * Keeps one stack of span names per thread, so spans from different threads never interleave and
 * need no locking. Each opening method joins its arguments with slashes and pushes the result.
 * Each closing method pops the top span whatever its caller meant, so callers must pair opens and
 * closes in nesting order. A close with nothing open is ignored.
 */
package app.mlite;

import java.util.ArrayDeque;

/**
 * Traces calls through the app's plugin interfaces: every begin or enter opens a span named after
 * the interface, implementation and method it is given, and every end, exit or close closes the
 * innermost open span of the thread. The open spans of a thread can be read for diagnostics.
 */
public final class ExperienceTracer extends TraceSection {
    /**
     * Shared through ExperienceDispatcher's tracer field; the per-thread stacks let one instance
     * serve all threads.
     */
    public static final ExperienceTracer INSTANCE = new ExperienceTracer();

    /**
     * withInitial gives each thread its own empty ArrayDeque on first use, used as a stack with
     * the newest span at the head.
     */
    private final ThreadLocal<ArrayDeque<String>> spans = ThreadLocal.withInitial(ArrayDeque::new);

    private void open(String... parts) {
        // For example, begin("Spec", "Impl", "send") pushes "Spec/Impl/send"; a null part is
        // joined as the text null.
        this.spans.get().push(String.join("/", parts));
    }

    private void closeSpan() {
        ArrayDeque<String> stack = this.spans.get();
        // Without this guard, an unmatched close would throw NoSuchElementException from
        // ArrayDeque.pop.
        if (!stack.isEmpty()) {
            stack.pop();
        }
    }

    /** The spans open on this thread, innermost first. */
    public String[] openSpans() {
        // ArrayDeque iterates from head to tail, which gives innermost first; the returned array
        // is a snapshot that later pushes do not change.
        return this.spans.get().toArray(new String[0]);
    }

    public void begin(String a, String b) {
        open(a, b);
    }

    public void begin(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginEnabledCheck(String a, String b) {
        open(a, b);
    }

    public void beginImpl(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginImplementation(String a, String b) {
        open(a, b);
    }

    public void beginImplementation(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginImplementationCall(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginInterface(String a, String b) {
        open(a, b);
    }

    public void beginInterfaceCall(String a, String b) {
        open(a, b);
    }

    public void beginKillSwitch(String a) {
        open(a);
    }

    public void beginMethod(String a, String b) {
        open(a, b);
    }

    public void beginNested(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginRouted(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginRow(String a, String b) {
        open(a, b);
    }

    public void beginRowItem(String a, String b, String c) {
        open(a, b, c);
    }

    public void beginSpec(String a, String b) {
        open(a, b);
    }

    public void enterImplementationCheck(String a, String b) {
        open(a, b);
    }

    public void enterImplementationMethod(String a, String b, String c) {
        open(a, b, c);
    }

    public void enterInterfaceMethod(String a, String b) {
        open(a, b);
    }

    public void enterKillSwitch(String a) {
        open(a);
    }

    public void recordKillSwitch(String a) {
        open(a);
    }

    /**
     * abort and succeed close the span exactly as end does; the outcome itself is not recorded.
     */
    public void abort() {
        closeSpan();
    }

    public void succeed() {
        closeSpan();
    }

    public void close() {
        closeSpan();
    }

    public void end() {
        closeSpan();
    }

    public void endEnabledCheck() {
        closeSpan();
    }

    public void endImpl() {
        closeSpan();
    }

    public void endImplementation() {
        closeSpan();
    }

    public void endImplementationCall() {
        closeSpan();
    }

    public void endInterface() {
        closeSpan();
    }

    public void endInterfaceCall() {
        closeSpan();
    }

    public void endKillSwitch() {
        closeSpan();
    }

    public void endMethod() {
        closeSpan();
    }

    public void endNested() {
        closeSpan();
    }

    public void endRecordSkip() {
        closeSpan();
    }

    public void endRow() {
        closeSpan();
    }

    public void endRowItem() {
        closeSpan();
    }

    public void endSpec() {
        closeSpan();
    }

    public void exitImplementationCheck() {
        closeSpan();
    }

    public void exitImplementationMethod() {
        closeSpan();
    }

    public void exitInterfaceMethod() {
        closeSpan();
    }

    public void exitKillSwitch() {
        closeSpan();
    }

    /**
     * track and mark open spans like begin, so each needs a matching close such as stopTracking.
     */
    public void track(String a, String b) {
        open(a, b);
    }

    public void mark(String a, String b) {
        open(a, b);
    }

    public void recordSkip(String a) {
        open(a);
    }

    public void stopTracking() {
        closeSpan();
    }
}
