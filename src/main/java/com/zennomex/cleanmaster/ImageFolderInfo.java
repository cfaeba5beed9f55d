package com.zennomex.cleanmaster;

import java.util.List;

public class ImageFolderInfo {

    public String name;

    public List<String> imagePaths;

    public ImageFolderInfo(String name, List<String> imagePaths) {
        this.name = name;
        this.imagePaths = imagePaths;
    }
}
