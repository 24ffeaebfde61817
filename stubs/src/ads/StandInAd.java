package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Shared by the stand-ins of the three ad services (Facebook, Google, StartApp), which can't be
 * had here. An ad "loads" after half a second on the main thread, and only when it has an ad unit
 * id; a shown ad is a plain dialog naming its network.
 */
public final class StandInAd {
    private StandInAd() {
    }

    public static boolean hasId(String id) {
        return id != null && !id.isEmpty();
    }

    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, 500);
    }

    /** A coloured box standing for an ad view in a layout. */
    public static TextView box(TextView view, String name, int color) {
        view.setText(name);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public static void show(Context context, String name, final Runnable onClose) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(box(new TextView(context), name + " ad", Color.DKGRAY));
        if (onClose != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClose.run();
                }
            });
        }
        dialog.show();
    }
}
