package com.ralteria.mlite.lowdisk.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.mlite.BackgroundExecutors;
import app.mlite.DiskSpaceRequest;

import com.ralteria.mlite.util.diskspace.DiskSpaceHelper$1;

/**
 * The screen of the action com.ralteria.mlite.LOW_DISK_SPACE: measures the free space and shows the
 * low disk space warning when it is due; closes once the check or the warning is done.
 */
public class LowDiskSpaceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            DiskSpaceRequest request = new DiskSpaceRequest(this, getSupportFragmentManager(), this::finish);
            BackgroundExecutors.executor.execute(new DiskSpaceHelper$1(this, request));
        }
    }
}
