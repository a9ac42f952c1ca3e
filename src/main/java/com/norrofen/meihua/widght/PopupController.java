package com.norrofen.meihua.widght;

import android.view.View;

/**
 * Lifecycle shared by the full-screen popups: build in init, show centered over a view with show,
 * and close with dismiss.
 */
public interface PopupController {
    void init();
    void show(View rootView);
    void dismiss();
}
