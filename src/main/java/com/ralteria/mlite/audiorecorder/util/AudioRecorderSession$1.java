package com.ralteria.mlite.audiorecorder.util;

import app.mlite.AudioRecorderController;
import app.mlite.TempFiles;

import java.io.File;

/** Deletes a voice clip that is not sent (released outside the button, too short or failed). */
public final class AudioRecorderSession$1 implements Runnable {
    public final AudioRecorderController controller;
    public final String filePath;

    public AudioRecorderSession$1(AudioRecorderController controller, String filePath) {
        this.controller = controller;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (filePath != null) {
            TempFiles.delete(new File(filePath), false);
        }
    }
}
