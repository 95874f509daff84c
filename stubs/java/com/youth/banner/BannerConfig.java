// Stand-in for com.youth.banner.BannerConfig (banner 1.4 API; only 2.x is served, with another API): the
// indicator style the app passes to Banner.setBannerStyle.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
