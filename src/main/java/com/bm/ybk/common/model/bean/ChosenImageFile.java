/*
 * Holds one cell of the image-picker grid: a chosen picture, with its file and URL, or, when
 * chosen is false, the "add" cell.
 */
package com.bm.ybk.common.model.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 选择的图片，chosen为false时是"添加"格
 */
public class ChosenImageFile implements Serializable {
    /**
     * False marks the trailing "add" cell, and getChosenImages and the click handler in
     * ChooseImageHelper tell cells apart by this flag.
     */
    public boolean chosen;
    public File image;
    public String url;

    /**
     * Returns a fresh cell with chosen false and no file or URL, which is the "add" cell.
     */
    public static ChosenImageFile emptyInstance() {
        return new ChosenImageFile();
    }
}
