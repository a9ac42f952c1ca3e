package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrofen.meihua.R;

/**
 * Image loading with request options. The default options show the app's default avatar while an
 * image loads and when its address is empty or fails.
 */
public class ImageUtils {

    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher);

    public static void loadImage(Context context, Object uri, ImageView view, RequestOptions options) {
        Glide.with(context.getApplicationContext()).load(uri).apply(options).into(view);
    }
}
