package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A one-line banner that tells the user a newer version is available; a tap opens the update
 * screen (action com.ralteria.mlite.UPDATE).
 */
public final class ApkUpdateBannerView extends TextView {
    public ApkUpdateBannerView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setText(R.string.mlite_apkupdate_pre_locked_message);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickLogger.logClick(view);
                Intent intent = new Intent("com.ralteria.mlite.UPDATE");
                intent.setPackage(view.getContext().getPackageName());
                view.getContext().startActivity(intent);
            }
        });
    }
}
