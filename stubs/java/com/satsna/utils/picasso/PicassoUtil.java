// Stand-in for the private com.satsna.utils library's PicassoUtil, written from the app's calls: only init
// is called, and the app loads no image through Picasso, so there is nothing to hand the images on to.
package com.satsna.utils.picasso;

public class PicassoUtil {
    public static void init(int placeholderId, int errorId, int headId) {
    }
}
