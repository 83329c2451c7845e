/*
 * Runs a multi-image picker on a GridView backed by ChooseImageAdapter. The grid starts with a
 * single "add" cell, and tapping a non-chosen cell emits its position on a subject, so the
 * subscriber decides how to pick, usually by calling openCamera or openGallery. GalleryFinal then
 * calls back onHanlderSuccess, which swaps the trailing "add" cell for each photo and appends a
 * new "add" cell while the count is below maxSize. getChosenImages reads the selected files back.
 */
package com.bm.ybk.common.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bm.ybk.common.adapter.ChooseImageAdapter;
import com.bm.ybk.common.model.bean.ChosenImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 多图选择：GridView显示已选图片，点击"添加"格发出其位置
 */
public class ChooseImageHelper implements AdapterView.OnItemClickListener, GalleryFinal.OnHanlderResultCallback {

    /**
     * Upper bound on chosen images; once reached, no "add" cell is re-appended.
     */
    private int maxSize;
    private ChooseImageAdapter adapter;
    /**
     * Emits the grid position of each tapped "add" cell; subscribers get only taps after they
     * subscribe.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();

    public ChooseImageHelper(int maxSize, GridView gridView, int itemLayoutId) {
        this.maxSize = maxSize;
        adapter = new ChooseImageAdapter(gridView.getContext(), itemLayoutId, maxSize);
        // Seeds the grid with one "add" cell so there is something to tap before any image is
        // picked.
        adapter.add(ChosenImageFile.emptyInstance());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public Observable<Integer> toObservable() {
        return subject;
    }

    public void openCamera(Integer requestCode) {
        GalleryFinal.openCamera(requestCode, this);
    }

    public void openGallery(Integer requestCode) {
        GalleryFinal.openGallerySingle(requestCode, this);
    }

    /**
     * Collects files from chosen cells in grid order and skips the "add" cell; the list is empty
     * if nothing is picked.
     */
    public List<File> getChosenImages() {
        List<File> images = new ArrayList<>();
        for (ChosenImageFile file : adapter.getData()) {
            if (file.chosen) images.add(file.image);
        }
        return images;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on chosen images are ignored, and only the "add" cell emits.
        if (!adapter.getItem(position).chosen) {
            subject.onNext(position);
        }
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        for (PhotoInfo info : resultList) {
            // Stops once the adapter reports maxSize chosen, so extra results from one pick are
            // dropped.
            if (adapter.getChosenCount() == maxSize) break;
            ChosenImageFile file = new ChosenImageFile();
            file.chosen = true;
            file.image = new File(info.getPhotoPath());
            // 替换末尾的"添加"格，未满时再补一个
            adapter.remove(adapter.getCount() - 1);
            adapter.add(file);
            if (adapter.getChosenCount() < maxSize) {
                adapter.add(ChosenImageFile.emptyInstance());
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }
}
