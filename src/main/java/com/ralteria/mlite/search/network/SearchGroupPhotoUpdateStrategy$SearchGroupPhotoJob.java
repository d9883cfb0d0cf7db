/*
 * Declares a search-specific subtype of GroupPhotoJob that adds no members.
 */
package com.ralteria.mlite.search.network;

import com.ralteria.mlite.groups.photo.GroupPhotoJob;

public class SearchGroupPhotoUpdateStrategy$SearchGroupPhotoJob extends GroupPhotoJob {
}
