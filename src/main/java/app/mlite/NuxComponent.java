package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.nux.lib.NuxSavedState;

/** One page of a NUX flow: attached to its host while shown, it makes and binds its own view. */
public interface NuxComponent {
    void onStart();

    NuxSavedState restoreState(Parcelable savedState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attach(Context context, ActionDispatcher permissionsManager, NuxActionLogger callbacks,
            FragmentManager fragmentManager, NuxHost host);

    void detach();

    String getNuxKey();

    View createView(LayoutInflater inflater, ViewGroup parent);

    void bindView(View view);
}
