/*
 * Layout manager for the calendar that reports extra layout space equal to one full extent of the
 * calendar's A02 view on each side.
 */
package app.mlite;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarScrollSizer extends BaseLayoutManager {
    public final MaterialCalendar data;
    public final int targetValue;

    @Override
    public void calculateExtraLayoutSpace(RecyclerState recyclerState, int[] iArr) {
        // When targetValue is 0, the width of A02 fills both the start slot and the end slot; any
        // other value uses its height. For example, a width of 300 px fills the array as {300,
        // 300}.
        if (this.targetValue == 0) {
            int[] iArr2 = iArr;
            iArr2[0] = this.data.A02.getWidth();
            iArr2[1] = this.data.A02.getWidth();
            return;
        }
        iArr[0] = this.data.A02.getHeight();
        iArr[1] = this.data.A02.getHeight();
    }

    public CalendarScrollSizer(MaterialCalendar materialCalendar, int i, int i2) {
        super(i);
        this.data = materialCalendar;
        this.targetValue = i2;
    }
}
