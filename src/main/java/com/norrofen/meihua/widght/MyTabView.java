/*
 * Two-tab bar built from my_tab_view. Each constructor inflates the layout into this LinearLayout
 * and wires both tab containers to onClick. A tap sets both tabs' icons and text colors so only
 * the tapped tab shows the pressed look, then reports index 1 or 2 to the listener.
 */
package com.norrofen.meihua.widght;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrofen.meihua.R;

public class MyTabView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private LinearLayout tab2Layout;
    private LinearLayout tab3Layout;
    private ImageView tab2Icon;
    private ImageView tab3Icon;
    private TextView tab2Text;
    private TextView tab3Text;
    private OnTabClickListener tabClickListener;

    /**
     * Must be set before the first tab tap, because onClick calls the listener without a null
     * check.
     */
    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public MyTabView(Context context) {
        super(context);
        initView(context);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx){
        // With this view as root and attachToRoot left at its default of true, the layout is added
        // to this view and inflate returns this view itself, so rootView is this view.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.my_tab_view, this);
        tab2Layout = rootView.findViewById(R.id.tab2_ll);
        tab3Layout = rootView.findViewById(R.id.tab3_ll);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab2Icon = rootView.findViewById(R.id.tab2_iv);
        tab3Icon = rootView.findViewById(R.id.tab3_iv);
        tab2Text = rootView.findViewById(R.id.tab2_tv);
        tab3Text = rootView.findViewById(R.id.tab3_tv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab2_ll:
                // Both tabs' icons and colors are set on every tap, so a repeated tap on the same
                // tab leaves the same state and still notifies the listener.
                tab2Icon.setImageResource(R.drawable.mf);
                tab3Icon.setImageResource(R.drawable.wd2);
                tab2Text.setTextColor(getResources().getColor(R.color.tab_text_color_pressed));
                tab3Text.setTextColor(getResources().getColor(R.color.tab_text_color));
                // Tab indexes start at 1: tab2 reports 1 and tab3 reports 2, and no 0 is ever sent
                // from here.
                this.tabClickListener.onTabSelected(1);
                break;
            case R.id.tab3_ll:
                tab2Icon.setImageResource(R.drawable.mf2);
                tab3Icon.setImageResource(R.drawable.wd);
                tab2Text.setTextColor(getResources().getColor(R.color.tab_text_color));
                tab3Text.setTextColor(getResources().getColor(R.color.tab_text_color_pressed));
                this.tabClickListener.onTabSelected(2);
                break;
        }
    }

    /**
     * Callback for tab taps; the index is 1 for the tab2 container and 2 for the tab3 container.
     */
    public interface OnTabClickListener{
        void onTabSelected(int index);
    }
}
