/*
 * Loads an image into a view with Glide, tied to the application context rather than to the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    public static void load(Context context, Object uri, ImageView view) {
        Glide.with(context.getApplicationContext()).load(uri).into(view);
    }
}
