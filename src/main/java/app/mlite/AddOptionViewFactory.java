/*
 * Looks up a left container, a right container and a divider inside a given view, and inflates
 * single option rows that show an AddOption's icon and label. The context given to the constructor
 * must be an Activity, because createOptionView casts it to reach the layout inflater.
 */
package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AddOptionViewFactory {
    public View divider;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public Context context;

    public AddOptionViewFactory(Context context, View view) {
        this.context = context;
        this.leftLayout = view.findViewById(2131297045);
        this.rightLayout = view.findViewById(2131297048);
        this.divider = view.findViewById(2131297049);
    }

    /**
     * Picks one of two row layouts by alignLeft and inflates it with no parent. It then fills the
     * icon and text from the option, and the caller decides which container gets the returned row.
     */
    public static LinearLayout createOptionView(AddOptionViewFactory factory, AddOption option, boolean alignLeft) {
        int layout;
        if (alignLeft) {
            layout = 2131493177;
        } else {
            layout = 2131493178;
        }
        LinearLayout optionView = (LinearLayout) ((Activity) factory.context).getLayoutInflater().inflate(layout, null);

        ImageView icon = optionView.findViewById(2131297046);
        TextView label = optionView.findViewById(2131297050);
        icon.setImageResource(option.iconRes);
        label.setText(option.label);
        return optionView;
    }
}
