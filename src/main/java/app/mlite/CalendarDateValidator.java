/*
 * Checks a date in milliseconds with the calendar's A03.A02 test and throws
 * NullPointerException("select") when that test returns true.
 */
package app.mlite;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarDateValidator implements DateValidator {
    public final MaterialCalendar data;

    @Override
    public void validate(long j) {
        if (this.data.A03.A02.ACL(j)) {
            throw new NullPointerException("select");
        }
    }

    public CalendarDateValidator(MaterialCalendar materialCalendar) {
        this.data = materialCalendar;
    }
}
