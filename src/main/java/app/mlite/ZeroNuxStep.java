/*
 * One page of a NUX flow named "zero_nux" that keeps no saved state. attach stores the context and
 * logger, and detach clears them. createView inflates the page layout, and bindView fills its text
 * with a display name and wires its button to a continue listener built with this step.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.nux.lib.NuxSavedState;

public final class ZeroNuxStep implements ZeroNuxPage {
    public Context context;
    /**
     * Built once per step and shared by every view that is bound.
     */
    public final View.OnClickListener clickListener = new NuxContinueClickListener(this);
    public NuxActionLogger host;

    @Override
    public final String getName() {
        return "zero_nux";
    }

    @Override
    public final NuxSavedState restoreState(Parcelable state) {
        return null;
    }

    @Override
    public final void attach(Context context, ActionDispatcher dispatcher, NuxActionLogger host, FragmentHost fragmentHost, NuxFlowController flowController) {
        this.context = context;
        this.host = host;
    }

    @Override
    public final void detach() {
        this.context = null;
        this.host = null;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(2131493157, viewGroup, false);
    }

    /**
     * Does nothing unless attached, since context is null before attach and after detach. The name
     * comes from the ZeroTokenManager config, or from a string resource when that value is null,
     * and is then formatted into the page text.
     */
    @Override
    public final void bindView(View view) {
        String displayName;
        Context context = this.context;
        if (context != null) {
            String configuredName = ZeroTokenManager.instance.config.displayName;
            if (configuredName == null) {
                displayName = context.getString(2131821001);
            } else {
                displayName = configuredName;
            }
            ((TextView) view.findViewById(R.id.zero_nux_text)).setText(context.getString(2131821395, new Object[]{displayName}));
            ViewUtils.findView(view, R.id.zero_nux_button).setOnClickListener(this.clickListener);
        }
    }
}
