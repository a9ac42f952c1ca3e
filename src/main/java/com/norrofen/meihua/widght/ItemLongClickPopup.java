/*
 * PopupWindow whose content layout is chosen by a type code. The constructor stores the context
 * and type, initializeMenu inflates the matching layout, and then size, content, outside touch and
 * focus are set. Only TYPE_5 has a layout here.
 */
package com.norrofen.meihua.widght;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.norrofen.meihua.R;

public class ItemLongClickPopup extends PopupWindow {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;

    private Context context;
    private int type;
    private View contentView;
    private LayoutInflater inflater;

    public ItemLongClickPopup(Context context, int type, int width, int height) {
        super(context);
        this.context = context;
        this.type = type;
        // Must run before setContentView below, because it is what fills contentView.
        initializeMenu();
        setWidth(width);
        setHeight(height);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void initializeMenu() {
        inflater = LayoutInflater.from(context);
        if (type == TYPE_5) {
            contentView= inflater.inflate(R.layout.item_web_long_click_pop_view,null);
        }
    }

    /**
     * Looks up views inside the inflated layout, so it needs a type that produced one; with any
     * type but TYPE_5, contentView is null.
     */
    public View findViewById(int resId){
        return contentView.findViewById(resId);
    }
}
