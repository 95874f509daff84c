// Stand-in for cn.finalteam.rxgalleryfinal.bean.MediaBean (RxGalleryFinal, not served here): one picked image,
// as a path to a readable file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
