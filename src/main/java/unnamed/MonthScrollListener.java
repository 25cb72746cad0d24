/*
 * Keeps a calendar fragment's current month and its month label in step with a scrolling month
 * list. On each scroll it reads an item position from the layout manager and offsets the start
 * month of the bounds by that many months. It stores the result as the fragment's current month,
 * formats the label, and reports the month index back through setMonth.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class MonthScrollListener extends ListScrollListener {
    public final CalendarFragment state;
    public final com.google.android.material.datepicker.c materialCalendar;

    public MonthScrollListener(CalendarFragment calendarFragment, com.google.android.material.datepicker.c cVar) {
        this.state = calendarFragment;
        this.materialCalendar = cVar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        CalendarFragment calendarFragment = this.state;
        // The sign of the horizontal scroll delta picks which of the layout manager's two position
        // queries is used; a negative delta takes the first.
        int position = i < 0 ? ((LinearLayoutManager) calendarFragment.recyclerView.getLayoutManager()).T0() : ((LinearLayoutManager) calendarFragment.recyclerView.getLayoutManager()).U0();
        DateBounds bounds = this.materialCalendar.w;
        Calendar calendar = CalendarUtils.copyOf(bounds.startMonth.calendar);
        // Field 2 is Calendar.MONTH, so position 3 on a January start month yields April, and the
        // year rolls over past December.
        calendar.add(2, position);
        MonthItem month = calendarFragment.currentMonth = new MonthItem(calendar);
        TextView monthLabel = calendarFragment.monthLabel;
        Calendar monthStart = CalendarUtils.copyOf(bounds.startMonth.calendar);
        monthStart.add(2, position);
        // Field 5 is DAY_OF_MONTH; pinning the 1st gives the label a fixed day inside the target
        // month.
        monthStart.set(5, 1);
        Calendar monthCopy = CalendarUtils.copyOf(monthStart);
        monthCopy.get(2);
        monthCopy.get(1);
        monthCopy.getMaximum(7);
        monthCopy.getActualMaximum(5);
        monthCopy.getTimeInMillis();
        long timeInMillis = monthCopy.getTimeInMillis();
        Locale locale = Locale.getDefault();
        AtomicReference timeSource = CalendarUtils.TIME_SOURCE;
        // The yMMMM skeleton yields year plus full month name, ordered for the default locale,
        // formatted in UTC and capitalized for standalone display.
        DateFormat format = DateFormat.getInstanceForSkeleton("yMMMM", locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
        monthLabel.setText(format.format(new Date(timeInMillis)));
        // monthsUntil, measured from the start month, turns the stored month back into an index
        // for the fragment.
        calendarFragment.setMonth(bounds.startMonth.monthsUntil(month));
    }
}
