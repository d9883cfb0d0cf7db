/*
 * Bitmap callback that puts a loaded image into one slot of the owner's BitmapSlotList, wrapped by
 * SlotEntryFactory with the list's configured style. It then invalidates the target view so that
 * view redraws.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public final class BitmapSlotUpdater implements BitmapListener {
    public final SlotListOwner mSlotHolder;
    public final int mSlotIndex;
    public final View mTargetView;

    public BitmapSlotUpdater(SlotListOwner slotOwner, int i, View view) {
        this.mSlotHolder = slotOwner;
        this.mSlotIndex = i;
        this.mTargetView = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        SlotListOwner slotOwner = this.mSlotHolder;
        int i = this.mSlotIndex;
        BitmapSlotList slotList = slotOwner.slotList;
        List list = slotList.slots;
        // An index at or past the current end of the list is ignored instead of letting List.set
        // throw.
        if (i < list.size()) {
            list.set(i, SlotEntryFactory.create(bitmap, slotList.config.style));
            this.mTargetView.invalidate();
        }
    }
}
