package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.nux.lib.NuxSavedState;

/** A page of the zero-rating NUX: attached while shown, it makes and binds its own view. */
public interface ZeroNuxPage {
    String getName();

    NuxSavedState restoreState(Parcelable state);

    void attach(Context context, ActionDispatcher dispatcher, NuxActionLogger host, FragmentHost fragmentHost, NuxFlowController flowController);

    void detach();

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    void bindView(View view);
}
