package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** An item of a title bar (a button or menu); its minimum size is given as dimension resources. */
public interface TitleBarItem {

    int getMinHeight();

    int getMinWidth();

    View createView(LayoutInflater layoutInflater, ViewGroup parent);
}
