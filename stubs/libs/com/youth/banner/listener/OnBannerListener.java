// Stand-in for Banner 1.4 (com.youth.banner.listener), not served by any registry: told the position of a clicked image.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
