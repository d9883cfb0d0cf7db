package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The title part of a title bar; its minimum size is given as dimension resources. */
public interface TitleBarTitle {

    int getMinHeight();

    int getMinWidth();

    View createView(LayoutInflater layoutInflater, ViewGroup parent);
}
