/*
 * Holds one image file's thumbnail id, path, size and selection flag.
 */
package com.brimerex.mymall.entities;

/**
 * 文件状态
 */

public class ImageFile  {
    public long thumbnailID;
    public String filePath;
    public long size;
    /**
     * Starts false for every new instance; callers toggle it directly.
     */
    public boolean isSelected = false;
}
