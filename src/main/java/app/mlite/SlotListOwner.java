package app.mlite;

/** Owns a list of bitmap slots that its view draws. */
public class SlotListOwner {
    public final BitmapSlotList slotList;

    public SlotListOwner(BitmapSlotList slotList) {
        this.slotList = slotList;
    }
}
