/*
 * Keeps a stack of open section names for each thread, driven by the plugin framework's trace
 * calls; nothing here writes to the system trace. Every begin-style method, static or instance,
 * pushes one name through openSection, and every single end-style method pops one through
 * closeSection, so calls must pair up on the same thread in nesting order. Two-argument forms push
 * "spec#method" and three-argument forms push "implementation#method", leaving spec out. addArg
 * rewrites the top name in place, while current() and depth() only read the stack. Cookies passed
 * to the static calls are ignored.
 */
package app.mlite;

import java.util.ArrayDeque;

/**
 * Trace of the plugin framework: which interface, implementation or kill switch the app is in.
 * Each begin-style call (a call that names a section) opens a section on the calling thread and
 * each end-style call closes the innermost one; endAll, endAllSections and flush close every open
 * section. The static calls mark plain named sections the same way. current() tells the innermost
 * open section of the thread.
 */
public class TraceSection {
    /**
     * Each thread gets its own deque, created empty on first access, so sections opened on one
     * thread are never seen or closed by another; the head of the deque is the innermost section.
     */
    private static final ThreadLocal<ArrayDeque<String>> SECTIONS = ThreadLocal.withInitial(ArrayDeque::new);

    /** The innermost open section of the calling thread, or null. */
    public static String current() {
        // peek returns null when no section is open, so a null result means the stack is empty.
        return SECTIONS.get().peek();
    }

    /** How many sections are open on the calling thread. */
    public static int depth() {
        return SECTIONS.get().size();
    }

    private static void openSection(String name) {
        // ArrayDeque refuses null elements, so a null name is stored as an empty string; this
        // keeps begin and end counts balanced even for unnamed sections.
        SECTIONS.get().push(name == null ? "" : name);
    }

    private static void closeSection() {
        ArrayDeque<String> sections = SECTIONS.get();
        // An end with nothing open is ignored, instead of letting pop throw
        // NoSuchElementException.
        if (!sections.isEmpty()) {
            sections.pop();
        }
    }

    private static void closeAllSections() {
        // Drops every open section of this thread at once, whatever the nesting depth; other
        // threads keep theirs.
        SECTIONS.get().clear();
    }

    private static String join(String a, String b) {
        // Joins with '#' only when the second part is present: join("Spec", "run") gives
        // "Spec#run" and join("Spec", null) gives "Spec". A null first part with a method becomes
        // "null#run" by string concatenation.
        return b == null ? a : a + "#" + b;
    }

    /**
     * The cookie is not stored, so the static pair matches begin and end by order only, not by
     * cookie.
     */
    public static void beginSection(String name, int cookie) {
        openSection(name);
    }

    public static void endSection(int cookie) {
        closeSection();
    }

    public static void begin(String name, int cookie) {
        openSection(name);
    }

    public static void end(int cookie) {
        closeSection();
    }

    /** Notes an argument on the innermost open section. */
    public void addArg(String key, String value) {
        ArrayDeque<String> sections = SECTIONS.get();
        if (!sections.isEmpty()) {
            // Pops the innermost name and pushes it back with " key=value" appended: "Spec#run"
            // becomes "Spec#run k=v", and a second call makes "Spec#run k=v k2=w". With no section
            // open, the argument is dropped.
            sections.push(sections.pop() + " " + key + "=" + value);
        }
    }

    public void begin(String name) {
        openSection(name);
    }

    public void beginKillSwitchCheck(String name) {
        openSection(name);
    }

    public void markKillSwitch(String name) {
        openSection(name);
    }

    public void reportKillSwitch(String name) {
        openSection(name);
    }

    public void skip(String name) {
        openSection(name);
    }

    public void startKillSwitch(String name) {
        openSection(name);
    }

    public void startSection(String name) {
        openSection(name);
    }

    /**
     * The two-argument begins all push join(spec, method) and differ only in name, so which one a
     * caller picks does not change what is recorded.
     */
    public void begin(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginCheck(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginGate(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginImplementation(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginImplementationCheck(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginInterface(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginInterfaceCall(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginLookup(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginNested(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginParent(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginSection(String spec, String method) {
        openSection(join(spec, method));
    }

    public void beginSpec(String spec, String method) {
        openSection(join(spec, method));
    }

    public void replace(String spec, String method) {
        openSection(join(spec, method));
    }

    public void start(String spec, String method) {
        openSection(join(spec, method));
    }

    public void startSection(String spec, String method) {
        openSection(join(spec, method));
    }

    public void startSectionTagged(String spec, String method) {
        openSection(join(spec, method));
    }

    /**
     * The three-argument begins push join(implementation, method) and ignore spec: start("Impl",
     * "Spec", "run") pushes "Impl#run".
     */
    public void start(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginCall(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void enterSection(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginChild(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginImplementation(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginImplementationCall(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginItem(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginLaunch(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginNested(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginNestedSection(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginSubsection(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void beginWithOrigin(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void replaceWithMethod(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void startChildSection(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void startImplementation(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void startNestedSection(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    /**
     * Each single end call below pops exactly one section, the innermost, whichever begin method
     * opened it.
     */
    public void close() {
        closeSection();
    }

    public void end() {
        closeSection();
    }

    public void endBlock() {
        closeSection();
    }

    public void exitSection() {
        closeSection();
    }

    public void endCall() {
        closeSection();
    }

    public void endCheck() {
        closeSection();
    }

    public void endChild() {
        closeSection();
    }

    public void endChildSection() {
        closeSection();
    }

    public void endFallback() {
        closeSection();
    }

    public void endGate() {
        closeSection();
    }

    public void endImplementation() {
        closeSection();
    }

    public void endImplementationCall() {
        closeSection();
    }

    public void endImplementationCheck() {
        closeSection();
    }

    public void endInterface() {
        closeSection();
    }

    public void endInterfaceCall() {
        closeSection();
    }

    public void endKillSwitch() {
        closeSection();
    }

    public void endKillSwitchCheck() {
        closeSection();
    }

    public void endLaunch() {
        closeSection();
    }

    public void endLookup() {
        closeSection();
    }

    public void endNested() {
        closeSection();
    }

    public void endNestedSection() {
        closeSection();
    }

    public void endSection() {
        closeSection();
    }

    public void endSpec() {
        closeSection();
    }

    public void endTaggedSection() {
        closeSection();
    }

    public void finish() {
        closeSection();
    }

    public void markFailure() {
        closeSection();
    }

    public void succeed() {
        closeSection();
    }

    /**
     * endAll, endAllSections and flush empty the whole stack, closing sections that were never
     * ended one by one.
     */
    public void endAll() {
        closeAllSections();
    }

    public void endAllSections() {
        closeAllSections();
    }

    public void flush() {
        closeAllSections();
    }

    /**
     * startImplementationCall and startPart follow the three-argument rule, and startInterfaceCall
     * follows the two-argument one.
     */
    public void startImplementationCall(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void startPart(String implementation, String spec, String method) {
        openSection(join(implementation, method));
    }

    public void startInterfaceCall(String spec, String method) {
        openSection(join(spec, method));
    }

    /**
     * Pushes the implementation name alone and ignores spec; a null implementation is stored as an
     * empty string.
     */
    public void beginImplementationLoad(String implementation, String spec) {
        openSection(implementation);
    }

    public void recordKillSwitch(String name) {
        openSection(name);
    }

    public void endImplementationLoad() {
        closeSection();
    }

    /**
     * abort closes only the innermost section, the same as end, and leaves the outer ones open.
     */
    public void abort() {
        closeSection();
    }
}
