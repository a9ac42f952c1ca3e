// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener): tap callback with the shown image's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
