package com.zennomex.cleanmaster;

import java.util.List;

public class ImageFolderInfo {

    public String name;

    public List<String> imagePaths;

    public ImageFolderInfo(String str, List<String> list) {
        this.name = str;
        this.imagePaths = list;
    }
}
