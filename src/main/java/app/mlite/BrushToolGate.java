/*
 * Gate for the media editor's brush tool: isEnabled passes its implementation name, interface spec
 * and kill switch key to EditorToolGate.resolve, which decides the answer.
 */
package app.mlite;

import android.content.Context;

/** Whether the media editor offers its brush. */
public final class BrushToolGate extends EditorToolGate {
    public BrushToolGate(Context context) {
        super(context);
    }

    public static boolean isEnabled(BrushToolGate gate) {
        return resolve(gate, "mlite.mediaedit.brushtool.mediaeditorbrushtool.MediaEditorBrushToolImplementation",
                "mlite.mediaedit.brushtool.MediaEditorBrushToolInterfaceSpec", "mlite.mediaedit.brushtool.BrushToolKillSwitch");
    }
}
