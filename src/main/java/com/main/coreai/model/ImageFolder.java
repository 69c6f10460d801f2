/*
 * Accumulates one photo folder's path, display name, first picture and a picture count. The count
 * starts at zero and only grows through addpics, one call per photo found; it has no setter, so it
 * can't be reset.
 */
package com.main.coreai.model;

public class ImageFolder {
    private String path;
    private String folderName;
    private String firstPic;
    private int numberOfPics = 0;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public void addpics() {
        numberOfPics++;
    }
}
