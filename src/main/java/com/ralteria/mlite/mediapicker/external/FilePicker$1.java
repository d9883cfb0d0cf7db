package com.ralteria.mlite.mediapicker.external;

import android.content.Intent;

import app.mlite.StoragePermissionLoader;

/** Opens the system file picker for the file composer button; started once storage may be read. */
public final class FilePicker$1 implements Runnable {
    public final StoragePermissionLoader picker;

    public FilePicker$1(StoragePermissionLoader picker) {
        this.picker = picker;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        picker.launch(intent, "FilePicker", StoragePermissionLoader.STORAGE_PERMISSION);
    }
}
