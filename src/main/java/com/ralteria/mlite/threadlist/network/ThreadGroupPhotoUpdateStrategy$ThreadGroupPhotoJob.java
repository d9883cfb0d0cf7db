/*
 * Declares a GroupPhotoJob subtype that adds no members, so it behaves exactly like its base job.
 */
package com.ralteria.mlite.threadlist.network;

import com.ralteria.mlite.groups.photo.GroupPhotoJob;

public class ThreadGroupPhotoUpdateStrategy$ThreadGroupPhotoJob extends GroupPhotoJob {
}
